/*
 * Builds DefaultStoreSessionsDataTask objects. get() pulls one RoomKeysApi and one EventBus from
 * the stored providers and passes them in that order to newInstance. newInstance invokes the task
 * constructor, so each call yields a distinct task.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultStoreSessionsDataTask_Factory implements Factory<DefaultStoreSessionsDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the two providers and does not call them, so a provider that fails is not exposed
   * until the first get().
   */
  public DefaultStoreSessionsDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultStoreSessionsDataTask get() {
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultStoreSessionsDataTask_Factory create(
      Provider<RoomKeysApi> roomKeysApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultStoreSessionsDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  public static DefaultStoreSessionsDataTask newInstance(RoomKeysApi roomKeysApi,
      EventBus eventBus) {
    return new DefaultStoreSessionsDataTask(roomKeysApi, eventBus);
  }
}
