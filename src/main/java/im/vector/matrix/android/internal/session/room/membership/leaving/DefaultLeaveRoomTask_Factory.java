/*
 * Creates DefaultLeaveRoomTask objects by resolving a RoomAPI provider and an EventBus provider,
 * then passing both values to the task's constructor. The static create stores the providers for
 * later use, and newInstance lets a caller that already holds both values skip the providers.
 */
package im.vector.matrix.android.internal.session.room.membership.leaving;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultLeaveRoomTask_Factory implements Factory<DefaultLeaveRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultLeaveRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultLeaveRoomTask get() {
    // Each call resolves both providers again and returns a new task, so two calls never hand back
    // the same DefaultLeaveRoomTask object.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultLeaveRoomTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultLeaveRoomTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultLeaveRoomTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultLeaveRoomTask(roomAPI, eventBus);
  }
}
