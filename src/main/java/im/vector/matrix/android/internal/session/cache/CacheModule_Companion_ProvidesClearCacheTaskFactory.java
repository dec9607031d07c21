/*
 * Supplies ClearCacheTask instances for dependency injection by taking a RealmConfiguration from
 * its provider on each get() call and passing it to the companion module's providesClearCacheTask
 * method. The static create and providesClearCacheTask methods let callers build the factory, or
 * run the provision step directly, without holding a factory instance.
 */
package im.vector.matrix.android.internal.session.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class CacheModule_Companion_ProvidesClearCacheTaskFactory implements Factory<ClearCacheTask> {
  private final CacheModule.Companion module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public CacheModule_Companion_ProvidesClearCacheTaskFactory(CacheModule.Companion module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public ClearCacheTask get() {
    return providesClearCacheTask(module, realmConfigurationProvider.get());
  }

  public static CacheModule_Companion_ProvidesClearCacheTaskFactory create(
      CacheModule.Companion module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new CacheModule_Companion_ProvidesClearCacheTaskFactory(module, realmConfigurationProvider);
  }

  public static ClearCacheTask providesClearCacheTask(CacheModule.Companion instance,
      RealmConfiguration realmConfiguration) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a ClearCacheTask reaching a caller is never null.
    return Preconditions.checkNotNull(instance.providesClearCacheTask(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
