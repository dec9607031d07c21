/*
 * Builds DefaultCreateKeysBackupVersionTask objects for Dagger from two providers, one for a
 * RoomKeysApi and one for an EventBus. The constructor and create only store the providers. Each
 * get resolves both and passes them to newInstance, which returns a new task every time.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultCreateKeysBackupVersionTask_Factory implements Factory<DefaultCreateKeysBackupVersionTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultCreateKeysBackupVersionTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultCreateKeysBackupVersionTask get() {
    // The RoomKeysApi provider is called before the EventBus one, matching the order of the task
    // constructor's parameters; if the first throws, the second is never called.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultCreateKeysBackupVersionTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultCreateKeysBackupVersionTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultCreateKeysBackupVersionTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultCreateKeysBackupVersionTask(roomKeysApi, eventBus);
  }
}
