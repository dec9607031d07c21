/*
 * Supplies an IMXCryptoStore to Dagger. get() resolves a RealmConfiguration and Credentials from
 * their providers and passes them, with the held CryptoModule.Companion, to the static
 * providesCryptoStore. That method calls the module method and rejects a null result. Nothing is
 * cached here, so each get() runs the module method again, and any reuse of a store is up to that
 * method.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class CryptoModule_Companion_ProvidesCryptoStoreFactory implements Factory<IMXCryptoStore> {
  private final CryptoModule.Companion module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<Credentials> credentialsProvider;

  public CryptoModule_Companion_ProvidesCryptoStoreFactory(CryptoModule.Companion module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Credentials> credentialsProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public IMXCryptoStore get() {
    // Both providers are resolved on every call, the Realm configuration first, before the module
    // method sees either value.
    return providesCryptoStore(module, realmConfigurationProvider.get(), credentialsProvider.get());
  }

  public static CryptoModule_Companion_ProvidesCryptoStoreFactory create(
      CryptoModule.Companion module, Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Credentials> credentialsProvider) {
    return new CryptoModule_Companion_ProvidesCryptoStoreFactory(module, realmConfigurationProvider, credentialsProvider);
  }

  public static IMXCryptoStore providesCryptoStore(CryptoModule.Companion instance,
      RealmConfiguration realmConfiguration, Credentials credentials) {
    // A null store from the module raises a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.providesCryptoStore(realmConfiguration, credentials), "Cannot return null from a non-@Nullable @Provides method");
  }
}
