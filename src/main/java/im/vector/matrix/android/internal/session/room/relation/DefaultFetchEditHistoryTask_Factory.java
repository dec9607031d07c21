/*
 * Supplies DefaultFetchEditHistoryTask to Dagger. get builds a new task from the current values of
 * the room API and event bus providers. The static create and newInstance build the factory, or a
 * task from plain values, without an injector.
 */
package im.vector.matrix.android.internal.session.room.relation;

import dagger.internal.Factory;
import im.vector.matrix.android.internal.session.room.RoomAPI;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class DefaultFetchEditHistoryTask_Factory implements Factory<DefaultFetchEditHistoryTask> {
  private final Provider<RoomAPI> roomAPIProvider;
  private final Provider<EventBus> eventBusProvider;

  public DefaultFetchEditHistoryTask_Factory(Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Nothing is cached: every get constructs a fresh task.
   */
  @Override
  public DefaultFetchEditHistoryTask get() {
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultFetchEditHistoryTask_Factory create(Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultFetchEditHistoryTask_Factory(roomAPIProvider, eventBusProvider);
  }

  /**
   * Constructs the task directly from given values, the same way get does.
   */
  public static DefaultFetchEditHistoryTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultFetchEditHistoryTask(roomAPI, eventBus);
  }
}
