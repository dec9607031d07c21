/*
 * Builds VectorSettingsSecurityPrivacyFragment with VectorPreferences: the factory holds a
 * provider, get resolves it and hands the result to newInstance, which calls the constructor, so
 * each get gives a separate fragment.
 */
package im.vector.riotx.features.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VectorSettingsSecurityPrivacyFragment_Factory implements Factory<VectorSettingsSecurityPrivacyFragment> {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public VectorSettingsSecurityPrivacyFragment_Factory(
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public VectorSettingsSecurityPrivacyFragment get() {
    // The preferences are fetched per call, so whether fragments share one VectorPreferences
    // depends on what the provider returns each time.
    return newInstance(vectorPreferencesProvider.get());
  }

  public static VectorSettingsSecurityPrivacyFragment_Factory create(
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new VectorSettingsSecurityPrivacyFragment_Factory(vectorPreferencesProvider);
  }

  public static VectorSettingsSecurityPrivacyFragment newInstance(
      VectorPreferences vectorPreferences) {
    return new VectorSettingsSecurityPrivacyFragment(vectorPreferences);
  }
}
