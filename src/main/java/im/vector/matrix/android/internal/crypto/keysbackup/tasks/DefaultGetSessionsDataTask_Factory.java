/*
 * Supplies DefaultGetSessionsDataTask objects. get() reads a RoomKeysApi and an EventBus from the
 * stored providers and passes them to newInstance, which constructs the task. The static create()
 * wraps two providers in a new factory.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetSessionsDataTask_Factory implements Factory<DefaultGetSessionsDataTask> {
  private final Provider<RoomKeysApi> roomKeysApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetSessionsDataTask_Factory(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomKeysApiProvider = roomKeysApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetSessionsDataTask get() {
    return newInstance(roomKeysApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetSessionsDataTask_Factory create(Provider<RoomKeysApi> roomKeysApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetSessionsDataTask_Factory(roomKeysApiProvider, eventBusProvider);
  }

  /**
   * Skips the providers, so a caller that already holds both dependencies can build the task
   * directly, with the same argument order the constructor takes.
   */
  public static DefaultGetSessionsDataTask newInstance(RoomKeysApi roomKeysApi, EventBus eventBus) {
    return new DefaultGetSessionsDataTask(roomKeysApi, eventBus);
  }
}
