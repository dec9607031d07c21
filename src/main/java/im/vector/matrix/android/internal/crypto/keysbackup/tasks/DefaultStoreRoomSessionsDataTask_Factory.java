/*
 * Creates DefaultStoreRoomSessionsDataTask objects for dependency injection. Two providers stored
 * at construction are queried on each get() call for a RoomKeysApi and an EventBus. Those values
 * are then forwarded through newInstance to the task constructor.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultStoreRoomSessionsDataTask_Factory implements Factory<DefaultStoreRoomSessionsDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultStoreRoomSessionsDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultStoreRoomSessionsDataTask get() {
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  /**
   * A static entry point that returns a new factory on every call, unlike a parameterless factory
   * that can reuse one shared instance. The two providers are kept as given, with no null check.
   */
  public static DefaultStoreRoomSessionsDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultStoreRoomSessionsDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultStoreRoomSessionsDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultStoreRoomSessionsDataTask(roomKeysApi, eventBus);
  }
}
