/*
 * Builds VerificationTransportRoomMessageFactory objects from seven providers: work scheduling,
 * string lookup, the session, user and device IDs, local echo event creation and a task executor.
 * get() reads every provider once and forwards the values through newInstance to the constructor
 * in declaration order. create and the constructor only store the providers, so nothing is
 * resolved before get().
 */
package im.vector.matrix.android.internal.crypto.verification;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.di.WorkManagerProvider;
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.StringProvider;

import javax.inject.Provider;

public final class VerificationTransportRoomMessageFactory_Factory implements Factory<VerificationTransportRoomMessageFactory> {
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * sessionIdProvider, userIdProvider and deviceIdProvider are all Provider<String>. Reordering
   * any two of them in create, the constructor or newInstance still compiles but passes the wrong
   * identity string.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<String> userIdProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<LocalEchoEventFactory> localEchoEventFactoryProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public VerificationTransportRoomMessageFactory_Factory(
      Provider<WorkManagerProvider> workManagerProvider,
      Provider<StringProvider> stringProvider, Provider<String> sessionIdProvider,
      Provider<String> userIdProvider, Provider<String> deviceIdProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.workManagerProvider = workManagerProvider;
    this.stringProvider = stringProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.userIdProvider = userIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public VerificationTransportRoomMessageFactory get() {
    // Each call produces a new factory with freshly read ID strings. A provider that later returns
    // different IDs affects only factories built after that change.
    return newInstance(workManagerProvider.get(), stringProvider.get(), sessionIdProvider.get(), userIdProvider.get(), deviceIdProvider.get(), localEchoEventFactoryProvider.get(), taskExecutorProvider.get());
  }

  public static VerificationTransportRoomMessageFactory_Factory create(
      Provider<WorkManagerProvider> workManagerProvider,
      Provider<StringProvider> stringProvider, Provider<String> sessionIdProvider,
      Provider<String> userIdProvider, Provider<String> deviceIdProvider,
      Provider<LocalEchoEventFactory> localEchoEventFactoryProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new VerificationTransportRoomMessageFactory_Factory(workManagerProvider, stringProvider, sessionIdProvider, userIdProvider, deviceIdProvider, localEchoEventFactoryProvider, taskExecutorProvider);
  }

  public static VerificationTransportRoomMessageFactory newInstance(
      WorkManagerProvider workManagerProvider, StringProvider stringProvider, String sessionId,
      String userId, String deviceId, LocalEchoEventFactory localEchoEventFactory,
      TaskExecutor taskExecutor) {
    // Arguments follow the parameter order of this method. The three String IDs must stay in the
    // order sessionId, userId, deviceId.
    return new VerificationTransportRoomMessageFactory(workManagerProvider, stringProvider, sessionId, userId, deviceId, localEchoEventFactory, taskExecutor);
  }
}
