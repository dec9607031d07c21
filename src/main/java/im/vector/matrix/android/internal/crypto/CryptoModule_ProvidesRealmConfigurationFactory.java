/*
 * Builds the crypto store's RealmConfiguration through the static
 * CryptoModule.providesRealmConfiguration from four provided inputs: a directory File, a userMd5
 * string, a RealmCryptoStoreMigration and a RealmKeysUtils. get() resolves each provider and
 * forwards the values unchanged, and a null result from the module is rejected.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStoreMigration;
import im.vector.matrix.android.internal.database.RealmKeysUtils;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

public final class CryptoModule_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final Provider<File> directoryProvider;

  private final Provider<String> userMd5Provider;

  private final Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider;

  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  public CryptoModule_ProvidesRealmConfigurationFactory(Provider<File> directoryProvider,
      Provider<String> userMd5Provider,
      Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider) {
    this.directoryProvider = directoryProvider;
    this.userMd5Provider = userMd5Provider;
    this.realmCryptoStoreMigrationProvider = realmCryptoStoreMigrationProvider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
  }

  @Override
  public RealmConfiguration get() {
    // All four providers are resolved on every call, in the module method's parameter order, and
    // nothing is cached, so each call builds a new configuration.
    return providesRealmConfiguration(directoryProvider.get(), userMd5Provider.get(), realmCryptoStoreMigrationProvider.get(), realmKeysUtilsProvider.get());
  }

  public static CryptoModule_ProvidesRealmConfigurationFactory create(Provider<File> directoryProvider,
      Provider<String> userMd5Provider,
      Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider) {
    return new CryptoModule_ProvidesRealmConfigurationFactory(directoryProvider, userMd5Provider, realmCryptoStoreMigrationProvider, realmKeysUtilsProvider);
  }

  /**
   * Accepts the inputs already resolved and performs no checks on them; any validation of the
   * directory or userMd5 belongs to the module method.
   */
  public static RealmConfiguration providesRealmConfiguration(File directory, String userMd5,
      RealmCryptoStoreMigration realmCryptoStoreMigration, RealmKeysUtils realmKeysUtils) {
    // checkNotNull throws a NullPointerException with this message if the module returns no
    // configuration.
    return Preconditions.checkNotNull(CryptoModule.providesRealmConfiguration(directory, userMd5, realmCryptoStoreMigration, realmKeysUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
