/*
 * Supplies GetEventTask objects to Dagger from a RoomAPI provider and an EventBus provider. get
 * resolves both and passes them to newInstance, which calls the task constructor.
 */
package im.vector.matrix.android.internal.session.room.timeline;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetEventTask_Factory implements Factory<GetEventTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public GetEventTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Builds a new task on each call, with both providers resolved at that moment.
   */
  @Override
  public GetEventTask get() {
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static GetEventTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new GetEventTask_Factory(roomAPIProvider, eventBusProvider);
  }

  /**
   * Builds a task directly when both values are already at hand, with no providers involved.
   */
  public static GetEventTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new GetEventTask(roomAPI, eventBus);
  }
}
