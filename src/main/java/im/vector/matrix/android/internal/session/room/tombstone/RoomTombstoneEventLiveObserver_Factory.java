/*
 * Builds RoomTombstoneEventLiveObserver instances from a Provider of RealmConfiguration. get
 * resolves the configuration when it is called and hands it to newInstance. create wraps a
 * provider, and newInstance takes an already resolved configuration for callers that skip the
 * provider.
 */
package im.vector.matrix.android.internal.session.room.tombstone;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RoomTombstoneEventLiveObserver_Factory implements Factory<RoomTombstoneEventLiveObserver> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RoomTombstoneEventLiveObserver_Factory(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public RoomTombstoneEventLiveObserver get() {
    // The configuration is fetched on each get call rather than in the constructor, so the
    // observer receives whatever the provider yields at that moment.
    return newInstance(realmConfigurationProvider.get());
  }

  public static RoomTombstoneEventLiveObserver_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RoomTombstoneEventLiveObserver_Factory(realmConfigurationProvider);
  }

  public static RoomTombstoneEventLiveObserver newInstance(RealmConfiguration realmConfiguration) {
    return new RoomTombstoneEventLiveObserver(realmConfiguration);
  }
}
