/*
 * Builds DefaultDeleteBackupTask objects for Dagger from a RoomKeysApi provider and an EventBus
 * provider. Both are stored when the factory is created, and both are resolved again on each get,
 * which goes through newInstance and returns a new task per call.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultDeleteBackupTask_Factory implements Factory<DefaultDeleteBackupTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteBackupTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteBackupTask get() {
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteBackupTask_Factory create(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteBackupTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * Builds the task from values already in hand; get routes through this method, so within this
   * file the task constructor is called only here.
   */
  public static DefaultDeleteBackupTask newInstance(RoomKeysApi roomKeysApi, EventBus eventBus) {
    return new DefaultDeleteBackupTask(roomKeysApi, eventBus);
  }
}
