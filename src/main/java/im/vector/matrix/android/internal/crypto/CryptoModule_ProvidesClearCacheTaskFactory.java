/*
 * Produces a ClearCacheTask the same way as the companion-based factory, but calls the static
 * CryptoModule.providesClearCacheTask, so no module object is held and the RealmConfiguration
 * provider is the only state.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.session.cache.ClearCacheTask;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class CryptoModule_ProvidesClearCacheTaskFactory implements Factory<ClearCacheTask> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public CryptoModule_ProvidesClearCacheTaskFactory(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public ClearCacheTask get() {
    // The configuration is resolved on each call and a task is requested each time; nothing is
    // kept here.
    return providesClearCacheTask(realmConfigurationProvider.get());
  }

  public static CryptoModule_ProvidesClearCacheTaskFactory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new CryptoModule_ProvidesClearCacheTaskFactory(realmConfigurationProvider);
  }

  public static ClearCacheTask providesClearCacheTask(RealmConfiguration realmConfiguration) {
    // Throws a NullPointerException with this message if the module method returns null, so a
    // missing task surfaces at injection time.
    return Preconditions.checkNotNull(CryptoModule.providesClearCacheTask(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
