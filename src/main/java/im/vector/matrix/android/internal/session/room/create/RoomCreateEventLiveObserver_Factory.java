/*
 * Creates RoomCreateEventLiveObserver for Dagger from a single RealmConfiguration provider. get
 * resolves that provider and passes the configuration to newInstance, which calls the constructor.
 */
package im.vector.matrix.android.internal.session.room.create;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RoomCreateEventLiveObserver_Factory implements Factory<RoomCreateEventLiveObserver> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RoomCreateEventLiveObserver_Factory(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public RoomCreateEventLiveObserver get() {
    // The configuration is fetched on every call and this factory keeps no observer between calls.
    return newInstance(realmConfigurationProvider.get());
  }

  public static RoomCreateEventLiveObserver_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RoomCreateEventLiveObserver_Factory(realmConfigurationProvider);
  }

  public static RoomCreateEventLiveObserver newInstance(RealmConfiguration realmConfiguration) {
    return new RoomCreateEventLiveObserver(realmConfiguration);
  }
}
