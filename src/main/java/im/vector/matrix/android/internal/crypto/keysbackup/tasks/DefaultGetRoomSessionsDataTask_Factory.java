/*
 * Builds DefaultGetRoomSessionsDataTask objects for Dagger. The constructor keeps two providers.
 * Each get() call pulls a RoomKeysApi and an EventBus from them and hands both to newInstance,
 * which calls the task constructor. The static create() is how the factory itself is obtained.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetRoomSessionsDataTask_Factory implements Factory<DefaultGetRoomSessionsDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetRoomSessionsDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetRoomSessionsDataTask get() {
    // The providers are asked again on every call, and newInstance always uses new, so each get()
    // returns a separate task object. Whether the API and bus inside it are shared depends on how
    // their providers are scoped.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetRoomSessionsDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetRoomSessionsDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultGetRoomSessionsDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultGetRoomSessionsDataTask(roomKeysApi, eventBus);
  }
}
