/*
 * Creates RealmPendingSessionStore objects for dependency injection by pairing a
 * PendingSessionMapper with a RealmConfiguration, each taken from its own provider. create() wraps
 * the two providers in a factory, get() resolves both and passes them to newInstance(), and
 * newInstance() calls the constructor with no further checks.
 */
package im.vector.matrix.android.internal.auth.db;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmPendingSessionStore_Factory implements Factory<RealmPendingSessionStore> {
  private final Provider<PendingSessionMapper> mapperProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmPendingSessionStore_Factory(Provider<PendingSessionMapper> mapperProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.mapperProvider = mapperProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public RealmPendingSessionStore get() {
    // Both providers are resolved on every call, mapper first and then configuration, which
    // matches the constructor's parameter order; nothing is cached, so each call returns a new
    // store.
    return newInstance(mapperProvider.get(), realmConfigurationProvider.get());
  }

  public static RealmPendingSessionStore_Factory create(
      Provider<PendingSessionMapper> mapperProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmPendingSessionStore_Factory(mapperProvider, realmConfigurationProvider);
  }

  /**
   * Takes already resolved values, so it can build a store without going through the providers.
   */
  public static RealmPendingSessionStore newInstance(PendingSessionMapper mapper,
      RealmConfiguration realmConfiguration) {
    return new RealmPendingSessionStore(mapper, realmConfiguration);
  }
}
