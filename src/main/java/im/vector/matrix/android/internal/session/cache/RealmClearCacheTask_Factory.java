/*
 * Creates a RealmClearCacheTask on each get() call from the RealmConfiguration that its single
 * provider returns, using the static newInstance method that calls the task's constructor.
 */
package im.vector.matrix.android.internal.session.cache;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmClearCacheTask_Factory implements Factory<RealmClearCacheTask> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmClearCacheTask_Factory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public RealmClearCacheTask get() {
    // The configuration is read from the provider on every call, so each task gets the value
    // current at that moment rather than one captured when the factory was built.
    return newInstance(realmConfigurationProvider.get());
  }

  public static RealmClearCacheTask_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmClearCacheTask_Factory(realmConfigurationProvider);
  }

  public static RealmClearCacheTask newInstance(RealmConfiguration realmConfiguration) {
    return new RealmClearCacheTask(realmConfiguration);
  }
}
