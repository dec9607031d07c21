/*
 * Supplies RealmCryptoStoreMigration to dependency injection: the factory holds a provider for the
 * mapper, and on each get() it asks that provider for a mapper and hands it to newInstance, so
 * each call yields a separate migration object.
 */
package im.vector.matrix.android.internal.crypto.store.db;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.store.db.mapper.CrossSigningKeysMapper;

import javax.inject.Provider;

/**
 * Builds a new RealmCryptoStoreMigration on every get().
 */
public final class RealmCryptoStoreMigration_Factory implements Factory<RealmCryptoStoreMigration> {
  private final Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

  public RealmCryptoStoreMigration_Factory(Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider) {
    this.crossSigningKeysMapperProvider = crossSigningKeysMapperProvider;
  }

  @Override
  public RealmCryptoStoreMigration get() {
    // The provider is consulted on every call, so whether migrations share one mapper depends on
    // how that provider is bound.
    return newInstance(crossSigningKeysMapperProvider.get());
  }

  public static RealmCryptoStoreMigration_Factory create(Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider) {
    return new RealmCryptoStoreMigration_Factory(crossSigningKeysMapperProvider);
  }

  public static RealmCryptoStoreMigration newInstance(CrossSigningKeysMapper crossSigningKeysMapper) {
    return new RealmCryptoStoreMigration(crossSigningKeysMapper);
  }
}
