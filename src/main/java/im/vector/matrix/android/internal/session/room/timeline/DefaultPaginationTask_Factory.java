/*
 * Produces DefaultPaginationTask objects for Dagger from the same four dependency types the
 * context-of-event factory uses: RoomAPI, FilterRepository, TokenChunkEventPersistor and EventBus.
 * create stores the providers, get resolves them in field order, and newInstance passes the values
 * to the task constructor. The providers are the only state and are never reassigned after
 * construction.
 */
package im.vector.matrix.android.internal.session.room.timeline;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.filter.FilterRepository;
import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultPaginationTask_Factory implements Factory<DefaultPaginationTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultPaginationTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.tokenChunkEventPersistorProvider = tokenChunkEventPersistorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Resolves all four providers on each call and returns a new task. Repeated calls share
   * dependencies only if the providers themselves hand back the same instances.
   */
  @Override
  public DefaultPaginationTask get() {
    return newInstance(roomAPIProvider.get(), filterRepositoryProvider.get(), tokenChunkEventPersistorProvider.get(), eventBusProvider.get());
  }

  public static DefaultPaginationTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultPaginationTask_Factory(roomAPIProvider, filterRepositoryProvider, tokenChunkEventPersistorProvider, eventBusProvider);
  }

  /**
   * Lets a caller holding resolved values skip the providers. The argument order must match the
   * DefaultPaginationTask constructor.
   */
  public static DefaultPaginationTask newInstance(RoomAPI roomAPI,
      FilterRepository filterRepository, TokenChunkEventPersistor tokenChunkEventPersistor,
      EventBus eventBus) {
    return new DefaultPaginationTask(roomAPI, filterRepository, tokenChunkEventPersistor, eventBus);
  }
}
