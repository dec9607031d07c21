/*
 * Supplies DefaultGetPublicRoomTask to Dagger from a RoomAPI provider and an EventBus provider.
 * get resolves both, RoomAPI first, and passes them to newInstance, the single place the
 * constructor runs. create only stores the providers, so no dependency is resolved until get is
 * called.
 */
package im.vector.matrix.android.internal.session.room.directory;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetPublicRoomTask_Factory implements Factory<DefaultGetPublicRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetPublicRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetPublicRoomTask get() {
    // No instance is kept, so each call builds a new task.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetPublicRoomTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetPublicRoomTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultGetPublicRoomTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultGetPublicRoomTask(roomAPI, eventBus);
  }
}
