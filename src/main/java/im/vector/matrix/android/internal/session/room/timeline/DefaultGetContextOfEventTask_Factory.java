/*
 * Supplies DefaultGetContextOfEventTask objects to Dagger from four providers: RoomAPI,
 * FilterRepository, TokenChunkEventPersistor and EventBus. create wraps the providers in a
 * factory, get resolves each one, and newInstance passes the results to the task constructor. The
 * four provider fields are set once in the constructor and read on every get.
 */
package im.vector.matrix.android.internal.session.room.timeline;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.filter.FilterRepository;
import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetContextOfEventTask_Factory implements Factory<DefaultGetContextOfEventTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetContextOfEventTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.tokenChunkEventPersistorProvider = tokenChunkEventPersistorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Nothing is cached, so each call builds a new task. Any sharing of the persistor or event bus
   * between tasks comes from the providers' scoping.
   */
  @Override
  public DefaultGetContextOfEventTask get() {
    return newInstance(roomAPIProvider.get(), filterRepositoryProvider.get(), tokenChunkEventPersistorProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetContextOfEventTask_Factory create(
      Provider<RoomAPI> roomAPIProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetContextOfEventTask_Factory(roomAPIProvider, filterRepositoryProvider, tokenChunkEventPersistorProvider, eventBusProvider);
  }

  /**
   * Takes values that are already resolved, so a task can be built without providers. The
   * arguments must follow the constructor order shown.
   */
  public static DefaultGetContextOfEventTask newInstance(RoomAPI roomAPI,
      FilterRepository filterRepository, TokenChunkEventPersistor tokenChunkEventPersistor,
      EventBus eventBus) {
    return new DefaultGetContextOfEventTask(roomAPI, filterRepository, tokenChunkEventPersistor, eventBus);
  }
}
