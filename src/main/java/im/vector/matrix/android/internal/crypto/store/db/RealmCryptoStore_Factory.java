/*
 * Supplies RealmCryptoStore to dependency injection: it holds providers for the Realm
 * configuration, the cross-signing key mapper and the account credentials, and each get() draws
 * one value from each and passes them to newInstance in that order.
 */
package im.vector.matrix.android.internal.crypto.store.db;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.store.db.mapper.CrossSigningKeysMapper;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Builds a new RealmCryptoStore on every get(), over the crypto database's configuration.
 */
public final class RealmCryptoStore_Factory implements Factory<RealmCryptoStore> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

  private final Provider<Credentials> credentialsProvider;

  public RealmCryptoStore_Factory(Provider<RealmConfiguration> realmConfigurationProvider, Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider, Provider<Credentials> credentialsProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.crossSigningKeysMapperProvider = crossSigningKeysMapperProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public RealmCryptoStore get() {
    // Each call makes a new store; whether stores share a configuration, mapper or credentials is
    // decided by the providers.
    return newInstance(realmConfigurationProvider.get(), crossSigningKeysMapperProvider.get(), credentialsProvider.get());
  }

  /**
   * Wraps the providers without reading them; nothing is resolved until get().
   */
  public static RealmCryptoStore_Factory create(Provider<RealmConfiguration> realmConfigurationProvider, Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider, Provider<Credentials> credentialsProvider) {
    return new RealmCryptoStore_Factory(realmConfigurationProvider, crossSigningKeysMapperProvider, credentialsProvider);
  }

  /**
   * Builds a store straight from values, without providers, for callers that already hold them.
   */
  public static RealmCryptoStore newInstance(RealmConfiguration realmConfiguration, CrossSigningKeysMapper crossSigningKeysMapper, Credentials credentials) {
    return new RealmCryptoStore(realmConfiguration, crossSigningKeysMapper, credentials);
  }
}
