/*
 * Produces DefaultStoreRoomSessionDataTask objects from two injected providers. create() builds
 * the factory from those providers. Each get() then resolves a RoomKeysApi and an EventBus and
 * routes them through newInstance into the task constructor, giving a new task per call.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultStoreRoomSessionDataTask_Factory implements Factory<DefaultStoreRoomSessionDataTask> {
  /**
   * Held rather than resolved at construction, so nothing is fetched until get() runs, and a fresh
   * value is requested on each call.
   */
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultStoreRoomSessionDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultStoreRoomSessionDataTask get() {
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultStoreRoomSessionDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultStoreRoomSessionDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultStoreRoomSessionDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultStoreRoomSessionDataTask(roomKeysApi, eventBus);
  }
}
