/*
 * Assembles RoomSummaryUpdater objects for Dagger from six providers: the user id, the
 * display-name and avatar resolvers, a timeline event decryptor, an EventBus and a Monarchy. get()
 * resolves five of them at once but wraps the decryptor provider with DoubleCheck.lazy. The
 * decryptor is therefore obtained only when the updater first calls get() on that Lazy, and later
 * calls on the same Lazy return the same object. create() and newInstance let wiring code build
 * either the factory or the updater directly.
 */
package im.vector.matrix.android.internal.session.room;

import com.zhuinden.monarchy.Monarchy;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.membership.RoomDisplayNameResolver;
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RoomSummaryUpdater_Factory implements Factory<RoomSummaryUpdater> {
  private final Provider<String> userIdProvider;

  private final Provider<RoomDisplayNameResolver> roomDisplayNameResolverProvider;

  private final Provider<RoomAvatarResolver> roomAvatarResolverProvider;

  private final Provider<TimelineEventDecryptor> timelineEventDecryptorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Monarchy> monarchyProvider;

  public RoomSummaryUpdater_Factory(Provider<String> userIdProvider,
      Provider<RoomDisplayNameResolver> roomDisplayNameResolverProvider,
      Provider<RoomAvatarResolver> roomAvatarResolverProvider,
      Provider<TimelineEventDecryptor> timelineEventDecryptorProvider,
      Provider<EventBus> eventBusProvider, Provider<Monarchy> monarchyProvider) {
    this.userIdProvider = userIdProvider;
    this.roomDisplayNameResolverProvider = roomDisplayNameResolverProvider;
    this.roomAvatarResolverProvider = roomAvatarResolverProvider;
    this.timelineEventDecryptorProvider = timelineEventDecryptorProvider;
    this.eventBusProvider = eventBusProvider;
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public RoomSummaryUpdater get() {
    // Only the decryptor is deferred, and the other five values are resolved eagerly here. Each
    // get() wraps the provider in a fresh Lazy, so separate updaters hold separate Lazy objects,
    // although the provider's own binding may still return one shared decryptor.
    return newInstance(userIdProvider.get(), roomDisplayNameResolverProvider.get(), roomAvatarResolverProvider.get(), DoubleCheck.lazy(timelineEventDecryptorProvider), eventBusProvider.get(), monarchyProvider.get());
  }

  public static RoomSummaryUpdater_Factory create(Provider<String> userIdProvider,
      Provider<RoomDisplayNameResolver> roomDisplayNameResolverProvider,
      Provider<RoomAvatarResolver> roomAvatarResolverProvider,
      Provider<TimelineEventDecryptor> timelineEventDecryptorProvider,
      Provider<EventBus> eventBusProvider, Provider<Monarchy> monarchyProvider) {
    return new RoomSummaryUpdater_Factory(userIdProvider, roomDisplayNameResolverProvider, roomAvatarResolverProvider, timelineEventDecryptorProvider, eventBusProvider, monarchyProvider);
  }

  /**
   * This takes an already-wrapped Lazy, so code that builds an updater by hand must supply its own
   * deferred decryptor.
   */
  public static RoomSummaryUpdater newInstance(String userId,
      RoomDisplayNameResolver roomDisplayNameResolver, RoomAvatarResolver roomAvatarResolver,
      Lazy<TimelineEventDecryptor> timelineEventDecryptor, EventBus eventBus, Monarchy monarchy) {
    return new RoomSummaryUpdater(userId, roomDisplayNameResolver, roomAvatarResolver, timelineEventDecryptor, eventBus, monarchy);
  }
}
