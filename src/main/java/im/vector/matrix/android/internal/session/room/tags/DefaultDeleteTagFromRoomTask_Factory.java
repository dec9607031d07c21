/*
 * Builds DefaultDeleteTagFromRoomTask for Dagger with the same inputs as the add-tag task factory:
 * the room API, a String passed as userId, and the event bus. They are read from their providers
 * in that order.
 */
package im.vector.matrix.android.internal.session.room.tags;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultDeleteTagFromRoomTask_Factory implements Factory<DefaultDeleteTagFromRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  /**
   * A String provider carries no further marker here, so the userId value depends on which String
   * binding the graph wires in.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteTagFromRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each get() reads all three providers again and constructs a fresh task, so callers never share
   * a task instance through this factory.
   */
  @Override
  public DefaultDeleteTagFromRoomTask get() {
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteTagFromRoomTask_Factory create(
      Provider<RoomAPI> roomAPIProvider, 
      Provider<String> userIdProvider, 
      Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteTagFromRoomTask_Factory(roomAPIProvider, userIdProvider, eventBusProvider);
  }

  public static DefaultDeleteTagFromRoomTask newInstance(RoomAPI roomAPI, String userId,
      EventBus eventBus) {
    return new DefaultDeleteTagFromRoomTask(roomAPI, userId, eventBus);
  }
}
