/*
 * Completes an existing SendEventWorker by writing its localEchoUpdater, roomAPI and eventBus
 * fields. These are the same RoomAPI and EventBus pair the redact worker receives, plus the
 * updater.
 */
package im.vector.matrix.android.internal.session.room.send;

import dagger.MembersInjector;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendEventWorker_MembersInjector implements MembersInjector<SendEventWorker> {
  private final Provider<LocalEchoUpdater> localEchoUpdaterProvider;

  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public SendEventWorker_MembersInjector(Provider<LocalEchoUpdater> localEchoUpdaterProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    this.localEchoUpdaterProvider = localEchoUpdaterProvider;
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SendEventWorker> create(
      Provider<LocalEchoUpdater> localEchoUpdaterProvider, Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new SendEventWorker_MembersInjector(localEchoUpdaterProvider, roomAPIProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SendEventWorker instance) {
    // Each provider is resolved once per call: updater first, then the API, then the event bus.
    // The setters do no checking, so a provider that returns null leaves that field null.
    injectLocalEchoUpdater(instance, localEchoUpdaterProvider.get());
    injectRoomAPI(instance, roomAPIProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectLocalEchoUpdater(SendEventWorker instance,
      LocalEchoUpdater localEchoUpdater) {
    instance.localEchoUpdater = localEchoUpdater;
  }

  /**
   * Static, so a single field can be set without building an injector instance. The target field
   * must not be private for this direct write to compile.
   */
  public static void injectRoomAPI(SendEventWorker instance, RoomAPI roomAPI) {
    instance.roomAPI = roomAPI;
  }

  public static void injectEventBus(SendEventWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
