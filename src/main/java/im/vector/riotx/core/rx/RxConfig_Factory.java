/*
 * Supplies RxConfig instances: every get() call fetches VectorPreferences from the stored provider
 * and passes them to newInstance, which builds a new RxConfig. Nothing is resolved until get()
 * runs.
 */
package im.vector.riotx.core.rx;

import dagger.internal.Factory;

import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class RxConfig_Factory implements Factory<RxConfig> {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public RxConfig_Factory(Provider<VectorPreferences> vectorPreferencesProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public RxConfig get() {
    // Preferences are read from the provider at this point, not when the factory is created.
    return newInstance(vectorPreferencesProvider.get());
  }

  public static RxConfig_Factory create(Provider<VectorPreferences> vectorPreferencesProvider) {
    return new RxConfig_Factory(vectorPreferencesProvider);
  }

  public static RxConfig newInstance(VectorPreferences vectorPreferences) {
    return new RxConfig(vectorPreferences);
  }
}
