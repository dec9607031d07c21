/*
 * Supplies DefaultSendTypingTask objects from three providers: the room API, a user id string and
 * an EventBus. The constructor only stores the providers. get pulls one value from each and passes
 * them to newInstance in the fixed order roomAPI, userId, eventBus.
 */
package im.vector.matrix.android.internal.session.room.typing;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSendTypingTask_Factory implements Factory<DefaultSendTypingTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  /**
   * A plain String provider, whose value becomes the userId argument; the types alone would accept
   * any String binding here, so the wiring must supply the intended one.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSendTypingTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSendTypingTask get() {
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultSendTypingTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultSendTypingTask_Factory(roomAPIProvider, userIdProvider, eventBusProvider);
  }

  public static DefaultSendTypingTask newInstance(RoomAPI roomAPI, String userId, EventBus eventBus) {
    return new DefaultSendTypingTask(roomAPI, userId, eventBus);
  }
}
