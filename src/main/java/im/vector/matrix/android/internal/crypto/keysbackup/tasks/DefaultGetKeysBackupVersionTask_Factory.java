/*
 * Builds DefaultGetKeysBackupVersionTask objects for Dagger. Two providers, for a RoomKeysApi and
 * an EventBus, are stored once. Every get calls both, the RoomKeysApi provider first, and passes
 * the values to newInstance, so each call returns a new task.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetKeysBackupVersionTask_Factory implements Factory<DefaultGetKeysBackupVersionTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the two providers; neither is called until get, so the factory can be built before
   * the bindings behind them can be resolved.
   */
  public DefaultGetKeysBackupVersionTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetKeysBackupVersionTask get() {
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetKeysBackupVersionTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetKeysBackupVersionTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultGetKeysBackupVersionTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultGetKeysBackupVersionTask(roomKeysApi, eventBus);
  }
}
