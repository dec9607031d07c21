/*
 * Builds DefaultFetchNextTokenAndPaginateTask objects for Dagger, holding one
 * javax.inject.Provider for each of the task's five constructor dependencies. A caller gets a
 * factory through create and then calls get whenever it needs a task. get pulls a value from each
 * provider and hands the five values to newInstance, which calls the task constructor. The
 * providers are the only state, and they are fixed once the constructor has assigned them.
 */
package im.vector.matrix.android.internal.session.room.timeline;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.filter.FilterRepository;
import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultFetchNextTokenAndPaginateTask_Factory implements Factory<DefaultFetchNextTokenAndPaginateTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<PaginationTask> paginationTaskProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultFetchNextTokenAndPaginateTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<PaginationTask> paginationTaskProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.paginationTaskProvider = paginationTaskProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Every call resolves all five providers again and builds a new task. Whether tasks share a
   * RoomAPI, Monarchy or EventBus depends on how those providers are scoped, not on this factory.
   */
  @Override
  public DefaultFetchNextTokenAndPaginateTask get() {
    return newInstance(roomAPIProvider.get(), monarchyProvider.get(), filterRepositoryProvider.get(), paginationTaskProvider.get(), eventBusProvider.get());
  }

  public static DefaultFetchNextTokenAndPaginateTask_Factory create(
      Provider<RoomAPI> roomAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PaginationTask> paginationTaskProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultFetchNextTokenAndPaginateTask_Factory(roomAPIProvider, monarchyProvider, filterRepositoryProvider, paginationTaskProvider, eventBusProvider);
  }

  /**
   * Static and provider-free, so code that already holds resolved dependencies can build a task
   * directly. Arguments must follow the constructor order: roomAPI, monarchy, filterRepository,
   * paginationTask, eventBus.
   */
  public static DefaultFetchNextTokenAndPaginateTask newInstance(RoomAPI roomAPI,
      Monarchy monarchy, FilterRepository filterRepository, PaginationTask paginationTask,
      EventBus eventBus) {
    return new DefaultFetchNextTokenAndPaginateTask(roomAPI, monarchy, filterRepository, paginationTask, eventBus);
  }
}
