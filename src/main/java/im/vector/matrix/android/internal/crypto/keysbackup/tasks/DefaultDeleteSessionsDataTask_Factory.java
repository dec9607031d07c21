/*
 * Builds DefaultDeleteSessionsDataTask objects for Dagger. Its RoomKeysApi and EventBus providers
 * are fixed at construction. Each get call resolves them in that order and hands the results to
 * newInstance, so every call yields a new task.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultDeleteSessionsDataTask_Factory implements Factory<DefaultDeleteSessionsDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteSessionsDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteSessionsDataTask get() {
    // Calls both providers on every invocation; any caching of the RoomKeysApi or EventBus depends
    // on how those providers are bound, not on this factory.
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteSessionsDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteSessionsDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultDeleteSessionsDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultDeleteSessionsDataTask(roomKeysApi, eventBus);
  }
}
