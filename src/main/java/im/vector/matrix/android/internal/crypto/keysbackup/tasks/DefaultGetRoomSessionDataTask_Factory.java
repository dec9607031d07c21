/*
 * Builds DefaultGetRoomSessionDataTask objects for Dagger from stored RoomKeysApi and EventBus
 * providers. Each get resolves the two providers afresh and passes them through newInstance, which
 * creates a new task per call; the factory itself keeps no task between calls.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetRoomSessionDataTask_Factory implements Factory<DefaultGetRoomSessionDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetRoomSessionDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetRoomSessionDataTask get() {
    // Arguments are evaluated left to right, so the RoomKeysApi provider runs first; if it throws,
    // the EventBus provider is not called and no task is created.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetRoomSessionDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetRoomSessionDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultGetRoomSessionDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultGetRoomSessionDataTask(roomKeysApi, eventBus);
  }
}
