/*
 * Gives an existing RedactEventWorker its RoomAPI and EventBus by writing the two fields directly.
 * injectMembers resolves both providers at call time.
 */
package im.vector.matrix.android.internal.session.room.send;

import dagger.MembersInjector;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RedactEventWorker_MembersInjector implements MembersInjector<RedactEventWorker> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public RedactEventWorker_MembersInjector(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RedactEventWorker> create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new RedactEventWorker_MembersInjector(roomAPIProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(RedactEventWorker instance) {
    // Both providers are read on every call. RoomAPI is assigned before EventBus, although neither
    // setter depends on the other.
    injectRoomAPI(instance, roomAPIProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectRoomAPI(RedactEventWorker instance, RoomAPI roomAPI) {
    instance.roomAPI = roomAPI;
  }

  public static void injectEventBus(RedactEventWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
