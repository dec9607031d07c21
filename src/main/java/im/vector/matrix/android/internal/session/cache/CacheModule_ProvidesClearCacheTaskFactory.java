/*
 * Supplies ClearCacheTask instances by reading a RealmConfiguration from its provider on each
 * get() call and passing it to the static CacheModule.providesClearCacheTask method. Unlike the
 * companion variant, it keeps no module reference.
 */
package im.vector.matrix.android.internal.session.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class CacheModule_ProvidesClearCacheTaskFactory implements Factory<ClearCacheTask> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public CacheModule_ProvidesClearCacheTaskFactory(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public ClearCacheTask get() {
    return providesClearCacheTask(realmConfigurationProvider.get());
  }

  public static CacheModule_ProvidesClearCacheTaskFactory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new CacheModule_ProvidesClearCacheTaskFactory(realmConfigurationProvider);
  }

  public static ClearCacheTask providesClearCacheTask(RealmConfiguration realmConfiguration) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null task.
    return Preconditions.checkNotNull(CacheModule.providesClearCacheTask(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
