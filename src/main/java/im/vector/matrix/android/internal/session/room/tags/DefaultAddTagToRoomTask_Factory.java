/*
 * Builds DefaultAddTagToRoomTask for Dagger from three providers: the room API, a String used as
 * the user id, and the event bus. get() queries them in that order on every call and returns a new
 * task each time.
 */
package im.vector.matrix.android.internal.session.room.tags;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultAddTagToRoomTask_Factory implements Factory<DefaultAddTagToRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  /**
   * Whatever String this provider yields becomes the task's userId. The type alone does not mark
   * it as a user id, so the binding it points to decides the value.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultAddTagToRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultAddTagToRoomTask get() {
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultAddTagToRoomTask_Factory create(
      Provider<RoomAPI> roomAPIProvider, 
      Provider<String> userIdProvider, 
      Provider<EventBus> eventBusProvider) {
    return new DefaultAddTagToRoomTask_Factory(roomAPIProvider, userIdProvider, eventBusProvider);
  }

  public static DefaultAddTagToRoomTask newInstance(RoomAPI roomAPI, String userId,
      EventBus eventBus) {
    return new DefaultAddTagToRoomTask(roomAPI, userId, eventBus);
  }
}
