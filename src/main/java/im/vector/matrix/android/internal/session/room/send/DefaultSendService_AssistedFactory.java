/*
 * Builds a SendService bound to one room id. The caller supplies the id, and seven injected
 * collaborators supply the rest: work manager access, the timeline send work helper, the session
 * id, the local echo event factory, the crypto service, the task executor and the local echo
 * repository. Nothing is resolved until create is called.
 */
package im.vector.matrix.android.internal.session.room.send;

import im.vector.matrix.android.api.session.crypto.CryptoService;
import im.vector.matrix.android.api.session.room.send.SendService;
import im.vector.matrix.android.internal.di.SessionId;
import im.vector.matrix.android.internal.di.WorkManagerProvider;
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DefaultSendService_AssistedFactory implements DefaultSendService.Factory {
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommon;

  private final Provider<String> sessionId;

  private final Provider<LocalEchoEventFactory> localEchoEventFactory;

  private final Provider<CryptoService> cryptoService;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<LocalEchoRepository> localEchoRepository;

  @Inject
  public DefaultSendService_AssistedFactory(Provider<WorkManagerProvider> workManagerProvider,
      Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommon,
      @SessionId Provider<String> sessionId, Provider<LocalEchoEventFactory> localEchoEventFactory,
      Provider<CryptoService> cryptoService, Provider<TaskExecutor> taskExecutor,
      Provider<LocalEchoRepository> localEchoRepository) {
    this.workManagerProvider = workManagerProvider;
    this.timelineSendEventWorkCommon = timelineSendEventWorkCommon;
    this.sessionId = sessionId;
    this.localEchoEventFactory = localEchoEventFactory;
    this.cryptoService = cryptoService;
    this.taskExecutor = taskExecutor;
    this.localEchoRepository = localEchoRepository;
  }

  @Override
  public SendService create(String roomId) {
    // Every provider is read afresh on each create call, and the values are passed by position.
    // The DefaultSendService constructor must take them in exactly this order, with roomId first
    // and the session id String fourth; a swap between same-typed arguments would not be caught by
    // the compiler.
    return new DefaultSendService(roomId, workManagerProvider.get(), timelineSendEventWorkCommon.get(), sessionId.get(), localEchoEventFactory.get(), cryptoService.get(), taskExecutor.get(), localEchoRepository.get());
  }
}
