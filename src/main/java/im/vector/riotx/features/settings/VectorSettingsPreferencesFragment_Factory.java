/*
 * Builds VectorSettingsPreferencesFragment from a VectorConfiguration and VectorPreferences. Both
 * arrive as providers through create or the constructor, are resolved in get with the
 * configuration first, and are passed positionally to newInstance, which forwards them to the
 * fragment constructor.
 */
package im.vector.riotx.features.settings;

import dagger.internal.Factory;

import im.vector.riotx.features.configuration.VectorConfiguration;

import javax.inject.Provider;

public final class VectorSettingsPreferencesFragment_Factory implements Factory<VectorSettingsPreferencesFragment> {
  /**
   * Stored as a provider so the configuration is looked up at each get rather than when the
   * factory is made.
   */
  private final Provider<VectorConfiguration> vectorConfigurationProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public VectorSettingsPreferencesFragment_Factory(Provider<VectorConfiguration> vectorConfigurationProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.vectorConfigurationProvider = vectorConfigurationProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public VectorSettingsPreferencesFragment get() {
    // A failure thrown by either provider propagates out of get and no fragment is made; the
    // preferences provider is not called if the configuration provider throws.
    return newInstance(vectorConfigurationProvider.get(), vectorPreferencesProvider.get());
  }

  public static VectorSettingsPreferencesFragment_Factory create(
      Provider<VectorConfiguration> vectorConfigurationProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new VectorSettingsPreferencesFragment_Factory(vectorConfigurationProvider, vectorPreferencesProvider);
  }

  public static VectorSettingsPreferencesFragment newInstance(VectorConfiguration vectorConfiguration,
      VectorPreferences vectorPreferences) {
    return new VectorSettingsPreferencesFragment(vectorConfiguration, vectorPreferences);
  }
}
