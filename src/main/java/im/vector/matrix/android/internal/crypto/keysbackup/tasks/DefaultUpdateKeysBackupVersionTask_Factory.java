/*
 * Supplies DefaultUpdateKeysBackupVersionTask objects to Dagger. The factory is built through
 * create() with providers for a RoomKeysApi and an EventBus. Each get() resolves both and passes
 * them through newInstance to the task constructor.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUpdateKeysBackupVersionTask_Factory implements Factory<DefaultUpdateKeysBackupVersionTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUpdateKeysBackupVersionTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUpdateKeysBackupVersionTask get() {
    // Any exception thrown by a provider's get() propagates straight out, because there is no
    // catch here. If the RoomKeysApi provider throws, the EventBus provider is never called.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultUpdateKeysBackupVersionTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUpdateKeysBackupVersionTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultUpdateKeysBackupVersionTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultUpdateKeysBackupVersionTask(roomKeysApi, eventBus);
  }
}
