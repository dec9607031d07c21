/*
 * Supplies DefaultRoomDirectoryService to Dagger from four providers: GetPublicRoomTask,
 * JoinRoomTask, GetThirdPartyProtocolsTask and TaskExecutor. The constructor only stores them, and
 * get() resolves them when it runs and feeds the values, in constructor order, into newInstance.
 * newInstance makes the single `new` call, so every get() yields a separate service object. create
 * wraps providers without resolving them, and newInstance lets callers that already hold the four
 * objects skip the providers.
 */
package im.vector.matrix.android.internal.session.room;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.directory.GetPublicRoomTask;
import im.vector.matrix.android.internal.session.room.directory.GetThirdPartyProtocolsTask;
import im.vector.matrix.android.internal.session.room.membership.joining.JoinRoomTask;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultRoomDirectoryService_Factory implements Factory<DefaultRoomDirectoryService> {
  private final Provider<GetPublicRoomTask> getPublicRoomTaskProvider;

  /**
   * JoinRoomTask is also requested by DefaultRoomService_Factory, which keeps its own provider, so
   * whether both services share one task depends on how that type is bound.
   */
  private final Provider<JoinRoomTask> joinRoomTaskProvider;

  private final Provider<GetThirdPartyProtocolsTask> getThirdPartyProtocolsTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultRoomDirectoryService_Factory(Provider<GetPublicRoomTask> getPublicRoomTaskProvider,
      Provider<JoinRoomTask> joinRoomTaskProvider,
      Provider<GetThirdPartyProtocolsTask> getThirdPartyProtocolsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.getPublicRoomTaskProvider = getPublicRoomTaskProvider;
    this.joinRoomTaskProvider = joinRoomTaskProvider;
    this.getThirdPartyProtocolsTaskProvider = getThirdPartyProtocolsTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  /**
   * Each provider is asked once per call, from left to right, so a provider that throws stops the
   * later ones from being called and no service is built.
   */
  @Override
  public DefaultRoomDirectoryService get() {
    return newInstance(getPublicRoomTaskProvider.get(), joinRoomTaskProvider.get(), getThirdPartyProtocolsTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultRoomDirectoryService_Factory create(
      Provider<GetPublicRoomTask> getPublicRoomTaskProvider,
      Provider<JoinRoomTask> joinRoomTaskProvider,
      Provider<GetThirdPartyProtocolsTask> getThirdPartyProtocolsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultRoomDirectoryService_Factory(getPublicRoomTaskProvider, joinRoomTaskProvider, getThirdPartyProtocolsTaskProvider, taskExecutorProvider);
  }

  /**
   * Takes already-resolved values and never touches a provider, so it can wire the service outside
   * the Dagger graph with the same argument order.
   */
  public static DefaultRoomDirectoryService newInstance(GetPublicRoomTask getPublicRoomTask,
      JoinRoomTask joinRoomTask, GetThirdPartyProtocolsTask getThirdPartyProtocolsTask,
      TaskExecutor taskExecutor) {
    return new DefaultRoomDirectoryService(getPublicRoomTask, joinRoomTask, getThirdPartyProtocolsTask, taskExecutor);
  }
}
