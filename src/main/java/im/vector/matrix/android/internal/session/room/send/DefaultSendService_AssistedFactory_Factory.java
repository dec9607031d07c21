/*
 * Supplies DefaultSendService_AssistedFactory to the dependency graph by storing seven providers
 * and forwarding them, without calling them, into each new assisted factory. The static create
 * method builds this factory, and get delegates to newInstance, which constructs the assisted
 * factory. The providers are only resolved later, inside
 * DefaultSendService_AssistedFactory.create, once a room id is known.
 */
package im.vector.matrix.android.internal.session.room.send;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.crypto.CryptoService;
import im.vector.matrix.android.internal.di.WorkManagerProvider;
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultSendService_AssistedFactory_Factory implements Factory<DefaultSendService_AssistedFactory> {
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<LocalEchoEventFactory> localEchoEventFactoryProvider;

  private final Provider<CryptoService> cryptoServiceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  public DefaultSendService_AssistedFactory_Factory(
      Provider<WorkManagerProvider> workManagerProvider,
      Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider,
      Provider<String> sessionIdProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<CryptoService> cryptoServiceProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider) {
    this.workManagerProvider = workManagerProvider;
    this.timelineSendEventWorkCommonProvider = timelineSendEventWorkCommonProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
  }

  @Override
  public DefaultSendService_AssistedFactory get() {
    // Arguments follow the assisted factory's constructor sequence. None of the providers is
    // called here, so producing the assisted factory constructs no send dependencies yet.
    return newInstance(workManagerProvider, timelineSendEventWorkCommonProvider, sessionIdProvider, localEchoEventFactoryProvider, cryptoServiceProvider, taskExecutorProvider, localEchoRepositoryProvider);
  }

  public static DefaultSendService_AssistedFactory_Factory create(
      Provider<WorkManagerProvider> workManagerProvider,
      Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider,
      Provider<String> sessionIdProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<CryptoService> cryptoServiceProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider) {
    // Only wraps the providers. Nothing is resolved until get, and the actual dependencies are not
    // built until the assisted factory's create(roomId).
    return new DefaultSendService_AssistedFactory_Factory(workManagerProvider, timelineSendEventWorkCommonProvider, sessionIdProvider, localEchoEventFactoryProvider, cryptoServiceProvider, taskExecutorProvider, localEchoRepositoryProvider);
  }

  public static DefaultSendService_AssistedFactory newInstance(
      Provider<WorkManagerProvider> workManagerProvider,
      Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider,
      Provider<String> sessionIdProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<CryptoService> cryptoServiceProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<LocalEchoRepository> localEchoRepositoryProvider) {
    // The only place in this class where the assisted factory's constructor runs. get goes through
    // it, and callers may also use it directly with their own providers.
    return new DefaultSendService_AssistedFactory(workManagerProvider, timelineSendEventWorkCommonProvider, sessionIdProvider, localEchoEventFactoryProvider, cryptoServiceProvider, taskExecutorProvider, localEchoRepositoryProvider);
  }
}
