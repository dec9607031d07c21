/*
 * Creates RealmSessionParamsStore objects for dependency injection by pairing a
 * SessionParamsMapper with a RealmConfiguration, each taken from its own provider. create() wraps
 * the providers in a factory, get() resolves them and passes them to newInstance(), and
 * newInstance() calls the constructor directly.
 */
package im.vector.matrix.android.internal.auth.db;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmSessionParamsStore_Factory implements Factory<RealmSessionParamsStore> {
  private final Provider<SessionParamsMapper> mapperProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmSessionParamsStore_Factory(Provider<SessionParamsMapper> mapperProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.mapperProvider = mapperProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public RealmSessionParamsStore get() {
    // Each call resolves the mapper and then the configuration and builds a new store; no instance
    // is kept between calls.
    return newInstance(mapperProvider.get(), realmConfigurationProvider.get());
  }

  public static RealmSessionParamsStore_Factory create(
      Provider<SessionParamsMapper> mapperProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmSessionParamsStore_Factory(mapperProvider, realmConfigurationProvider);
  }

  /**
   * Takes resolved values in the constructor's order, mapper then configuration, and adds no null
   * check of its own.
   */
  public static RealmSessionParamsStore newInstance(SessionParamsMapper mapper,
      RealmConfiguration realmConfiguration) {
    return new RealmSessionParamsStore(mapper, realmConfiguration);
  }
}
