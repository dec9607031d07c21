/*
 * Supplies an IMXCryptoStore through the static CryptoModule.providesCryptoStore, so it holds only
 * the two dependency providers and no module instance. get() resolves a RealmConfiguration and
 * Credentials and hands them to the static providesCryptoStore, which calls the module method
 * directly and rejects a null result.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class CryptoModule_ProvidesCryptoStoreFactory implements Factory<IMXCryptoStore> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<Credentials> credentialsProvider;

  public CryptoModule_ProvidesCryptoStoreFactory(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Credentials> credentialsProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public IMXCryptoStore get() {
    // Both providers are read on every call, so a new store is requested each time unless the
    // providers or the module method reuse one.
    return providesCryptoStore(realmConfigurationProvider.get(), credentialsProvider.get());
  }

  public static CryptoModule_ProvidesCryptoStoreFactory create(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Credentials> credentialsProvider) {
    return new CryptoModule_ProvidesCryptoStoreFactory(realmConfigurationProvider, credentialsProvider);
  }

  public static IMXCryptoStore providesCryptoStore(RealmConfiguration realmConfiguration,
      Credentials credentials) {
    // A null return raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(CryptoModule.providesCryptoStore(realmConfiguration, credentials), "Cannot return null from a non-@Nullable @Provides method");
  }
}
