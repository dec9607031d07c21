/*
 * Builds DefaultDeleteRoomSessionsDataTask objects for Dagger from two stored providers, one for a
 * RoomKeysApi and one for an EventBus. Nothing is resolved when the factory is built. Every get
 * resolves both providers and creates a new task through newInstance.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultDeleteRoomSessionsDataTask_Factory implements Factory<DefaultDeleteRoomSessionsDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider fails
   * only when get runs.
   */
  public DefaultDeleteRoomSessionsDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteRoomSessionsDataTask get() {
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteRoomSessionsDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteRoomSessionsDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultDeleteRoomSessionsDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultDeleteRoomSessionsDataTask(roomKeysApi, eventBus);
  }
}
