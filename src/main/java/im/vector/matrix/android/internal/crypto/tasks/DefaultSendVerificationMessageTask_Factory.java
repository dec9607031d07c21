/*
 * Produces DefaultSendVerificationMessageTask objects from four dependencies: a LocalEchoUpdater,
 * a DefaultEncryptEventTask, the RoomAPI and an EventBus. get() resolves every provider at call
 * time and passes the values to newInstance in that fixed order.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;
import im.vector.matrix.android.internal.session.room.send.LocalEchoUpdater;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSendVerificationMessageTask_Factory implements Factory<DefaultSendVerificationMessageTask> {
  private final Provider<LocalEchoUpdater> localEchoUpdaterProvider;

  /**
   * Typed to the concrete class rather than an abstraction, so what this provider returns must be
   * a DefaultEncryptEventTask.
   */
  private final Provider<DefaultEncryptEventTask> encryptEventTaskProvider;

  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSendVerificationMessageTask_Factory(
      Provider<LocalEchoUpdater> localEchoUpdaterProvider,
      Provider<DefaultEncryptEventTask> encryptEventTaskProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    this.localEchoUpdaterProvider = localEchoUpdaterProvider;
    this.encryptEventTaskProvider = encryptEventTaskProvider;
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSendVerificationMessageTask get() {
    // All four providers are called on every invocation, so each verification task gets a new
    // encryption task whenever that provider creates fresh ones.
    return newInstance(localEchoUpdaterProvider.get(), encryptEventTaskProvider.get(), roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultSendVerificationMessageTask_Factory create(
      Provider<LocalEchoUpdater> localEchoUpdaterProvider,
      Provider<DefaultEncryptEventTask> encryptEventTaskProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultSendVerificationMessageTask_Factory(localEchoUpdaterProvider, encryptEventTaskProvider, roomAPIProvider, eventBusProvider);
  }

  public static DefaultSendVerificationMessageTask newInstance(
      LocalEchoUpdater localEchoUpdater, DefaultEncryptEventTask encryptEventTask, RoomAPI roomAPI,
      EventBus eventBus) {
    return new DefaultSendVerificationMessageTask(localEchoUpdater, encryptEventTask, roomAPI, eventBus);
  }
}
