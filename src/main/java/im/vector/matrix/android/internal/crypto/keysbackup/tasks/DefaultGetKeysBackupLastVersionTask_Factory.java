/*
 * Builds DefaultGetKeysBackupLastVersionTask objects for Dagger from a RoomKeysApi provider and an
 * EventBus provider. create and the constructor only keep the providers. Each get resolves both
 * and calls newInstance, which constructs a new task on every call.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetKeysBackupLastVersionTask_Factory implements Factory<DefaultGetKeysBackupLastVersionTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetKeysBackupLastVersionTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetKeysBackupLastVersionTask get() {
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetKeysBackupLastVersionTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetKeysBackupLastVersionTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * Lets code that already holds a RoomKeysApi and an EventBus build the task without providers;
   * the two values are passed on unchanged, with no null check.
   */
  public static DefaultGetKeysBackupLastVersionTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultGetKeysBackupLastVersionTask(roomKeysApi, eventBus);
  }
}
