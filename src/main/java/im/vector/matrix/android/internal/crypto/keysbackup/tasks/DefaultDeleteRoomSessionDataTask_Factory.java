/*
 * Builds DefaultDeleteRoomSessionDataTask objects for Dagger. The factory keeps a RoomKeysApi
 * provider and an EventBus provider. Each get asks both providers for a value, RoomKeysApi first,
 * and passes them to newInstance, which creates a new task each time.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultDeleteRoomSessionDataTask_Factory implements Factory<DefaultDeleteRoomSessionDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteRoomSessionDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteRoomSessionDataTask get() {
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteRoomSessionDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    // create adds nothing to the constructor; every call returns a separate factory that shares
    // the two providers it was given.
    return new DefaultDeleteRoomSessionDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultDeleteRoomSessionDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultDeleteRoomSessionDataTask(roomKeysApi, eventBus);
  }
}
