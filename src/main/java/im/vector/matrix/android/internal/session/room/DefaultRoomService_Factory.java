/*
 * Supplies DefaultRoomService to Dagger from nine providers: Monarchy, RoomSummaryMapper, five
 * task types (CreateRoomTask, JoinRoomTask, MarkAllRoomsReadTask, UpdateBreadcrumbsTask,
 * GetRoomIdByAliasTask), RoomGetter and TaskExecutor. The constructor and create only store the
 * providers. get() resolves all nine in declaration order and passes them to newInstance, which
 * alone calls the DefaultRoomService constructor, so every get() returns a new service.
 */
package im.vector.matrix.android.internal.session.room;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.database.mapper.RoomSummaryMapper;
import im.vector.matrix.android.internal.session.room.alias.GetRoomIdByAliasTask;
import im.vector.matrix.android.internal.session.room.create.CreateRoomTask;
import im.vector.matrix.android.internal.session.room.membership.joining.JoinRoomTask;
import im.vector.matrix.android.internal.session.room.read.MarkAllRoomsReadTask;
import im.vector.matrix.android.internal.session.user.accountdata.UpdateBreadcrumbsTask;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultRoomService_Factory implements Factory<DefaultRoomService> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RoomSummaryMapper> roomSummaryMapperProvider;

  private final Provider<CreateRoomTask> createRoomTaskProvider;

  /**
   * DefaultRoomDirectoryService_Factory also requests JoinRoomTask through its own provider, so
   * whether the two services share one task is decided by that type's binding.
   */
  private final Provider<JoinRoomTask> joinRoomTaskProvider;

  private final Provider<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider;

  private final Provider<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider;

  /**
   * This value goes to the service constructor seventh, between UpdateBreadcrumbsTask and
   * RoomGetter, and every parameter list here keeps that position.
   */
  private final Provider<GetRoomIdByAliasTask> roomIdByAliasTaskProvider;

  /**
   * The field asks for the RoomGetter type rather than a concrete getter class, so the service
   * gets whatever implementation the graph binds for RoomGetter.
   */
  private final Provider<RoomGetter> roomGetterProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Nothing is resolved here. A null provider is stored unchecked and surfaces as
   * NullPointerException only when get() calls it.
   */
  public DefaultRoomService_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RoomSummaryMapper> roomSummaryMapperProvider,
      Provider<CreateRoomTask> createRoomTaskProvider, Provider<JoinRoomTask> joinRoomTaskProvider,
      Provider<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider,
      Provider<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider,
      Provider<GetRoomIdByAliasTask> roomIdByAliasTaskProvider,
      Provider<RoomGetter> roomGetterProvider, Provider<TaskExecutor> taskExecutorProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomSummaryMapperProvider = roomSummaryMapperProvider;
    this.createRoomTaskProvider = createRoomTaskProvider;
    this.joinRoomTaskProvider = joinRoomTaskProvider;
    this.markAllRoomsReadTaskProvider = markAllRoomsReadTaskProvider;
    this.updateBreadcrumbsTaskProvider = updateBreadcrumbsTaskProvider;
    this.roomIdByAliasTaskProvider = roomIdByAliasTaskProvider;
    this.roomGetterProvider = roomGetterProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  /**
   * Calls each provider once per invocation, from left to right. If one throws, the remaining
   * providers are not asked and no service is constructed.
   */
  @Override
  public DefaultRoomService get() {
    return newInstance(monarchyProvider.get(), roomSummaryMapperProvider.get(), createRoomTaskProvider.get(), joinRoomTaskProvider.get(), markAllRoomsReadTaskProvider.get(), updateBreadcrumbsTaskProvider.get(), roomIdByAliasTaskProvider.get(), roomGetterProvider.get(), taskExecutorProvider.get());
  }

  /**
   * Static equivalent of the constructor. It resolves nothing, so it is cheap to call even while
   * the dependencies themselves are not yet creatable.
   */
  public static DefaultRoomService_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<RoomSummaryMapper> roomSummaryMapperProvider,
      Provider<CreateRoomTask> createRoomTaskProvider, Provider<JoinRoomTask> joinRoomTaskProvider,
      Provider<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider,
      Provider<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider,
      Provider<GetRoomIdByAliasTask> roomIdByAliasTaskProvider,
      Provider<RoomGetter> roomGetterProvider, Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultRoomService_Factory(monarchyProvider, roomSummaryMapperProvider, createRoomTaskProvider, joinRoomTaskProvider, markAllRoomsReadTaskProvider, updateBreadcrumbsTaskProvider, roomIdByAliasTaskProvider, roomGetterProvider, taskExecutorProvider);
  }

  /**
   * Builds the service straight from ready objects without any provider, keeping the same
   * nine-argument order as get().
   */
  public static DefaultRoomService newInstance(Monarchy monarchy, RoomSummaryMapper roomSummaryMapper,
      CreateRoomTask createRoomTask, JoinRoomTask joinRoomTask,
      MarkAllRoomsReadTask markAllRoomsReadTask, UpdateBreadcrumbsTask updateBreadcrumbsTask,
      GetRoomIdByAliasTask roomIdByAliasTask, RoomGetter roomGetter, TaskExecutor taskExecutor) {
    return new DefaultRoomService(monarchy, roomSummaryMapper, createRoomTask, joinRoomTask, markAllRoomsReadTask, updateBreadcrumbsTask, roomIdByAliasTask, roomGetter, taskExecutor);
  }
}
