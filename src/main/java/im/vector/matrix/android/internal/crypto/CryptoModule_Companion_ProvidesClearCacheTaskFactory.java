/*
 * Produces the ClearCacheTask bound by the crypto module by calling providesClearCacheTask on a
 * held CryptoModule.Companion with a RealmConfiguration taken from a provider. The result is
 * checked for null, so a module method that returns null fails at injection time with the message
 * given rather than passing null along.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.session.cache.ClearCacheTask;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class CryptoModule_Companion_ProvidesClearCacheTaskFactory implements Factory<ClearCacheTask> {
  private final CryptoModule.Companion module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public CryptoModule_Companion_ProvidesClearCacheTaskFactory(CryptoModule.Companion module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public ClearCacheTask get() {
    // The configuration is resolved anew on every call, and the companion is asked for a task each
    // time.
    return providesClearCacheTask(module, realmConfigurationProvider.get());
  }

  public static CryptoModule_Companion_ProvidesClearCacheTaskFactory create(
      CryptoModule.Companion module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new CryptoModule_Companion_ProvidesClearCacheTaskFactory(module, realmConfigurationProvider);
  }

  public static ClearCacheTask providesClearCacheTask(CryptoModule.Companion instance,
      RealmConfiguration realmConfiguration) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // companion returns null; a non-null task is returned unchanged.
    return Preconditions.checkNotNull(instance.providesClearCacheTask(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
