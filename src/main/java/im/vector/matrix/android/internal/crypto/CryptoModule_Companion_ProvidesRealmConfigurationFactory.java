/*
 * Assembles the RealmConfiguration for the crypto store by passing four provided inputs (a
 * directory File, a userMd5 string, a RealmCryptoStoreMigration and a RealmKeysUtils) to the
 * companion's providesRealmConfiguration. get() resolves all four providers, and the static
 * providesRealmConfiguration forwards them unchanged and rejects a null result. Nothing is cached
 * here, so each get() calls the companion again with newly resolved inputs.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStoreMigration;
import im.vector.matrix.android.internal.database.RealmKeysUtils;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

public final class CryptoModule_Companion_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
  /**
   * The companion instance is fixed when the factory is built and is used for every configuration
   * this factory produces.
   */
  private final CryptoModule.Companion module;

  private final Provider<File> directoryProvider;

  private final Provider<String> userMd5Provider;

  private final Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider;

  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  public CryptoModule_Companion_ProvidesRealmConfigurationFactory(CryptoModule.Companion module,
      Provider<File> directoryProvider, Provider<String> userMd5Provider,
      Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider) {
    this.module = module;
    this.directoryProvider = directoryProvider;
    this.userMd5Provider = userMd5Provider;
    this.realmCryptoStoreMigrationProvider = realmCryptoStoreMigrationProvider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
  }

  @Override
  public RealmConfiguration get() {
    // The providers are read in the parameter order directory, userMd5, migration, keys utility;
    // since each input has a distinct type, a reordering would fail to compile rather than pass
    // values to the wrong parameter.
    return providesRealmConfiguration(module, directoryProvider.get(), userMd5Provider.get(), realmCryptoStoreMigrationProvider.get(), realmKeysUtilsProvider.get());
  }

  public static CryptoModule_Companion_ProvidesRealmConfigurationFactory create(
      CryptoModule.Companion module, Provider<File> directoryProvider,
      Provider<String> userMd5Provider,
      Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider) {
    return new CryptoModule_Companion_ProvidesRealmConfigurationFactory(module, directoryProvider, userMd5Provider, realmCryptoStoreMigrationProvider, realmKeysUtilsProvider);
  }

  /**
   * Lets a caller supply the four inputs directly; they are passed through unchanged, so any check
   * on the directory or the userMd5 value has to happen in the companion.
   */
  public static RealmConfiguration providesRealmConfiguration(CryptoModule.Companion instance,
      File directory, String userMd5, RealmCryptoStoreMigration realmCryptoStoreMigration,
      RealmKeysUtils realmKeysUtils) {
    // checkNotNull throws a NullPointerException with this message if the companion returns no
    // configuration; otherwise the configuration is returned as built.
    return Preconditions.checkNotNull(instance.providesRealmConfiguration(directory, userMd5, realmCryptoStoreMigration, realmKeysUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
