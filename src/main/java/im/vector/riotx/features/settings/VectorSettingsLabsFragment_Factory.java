/*
 * Builds VectorSettingsLabsFragment with its VectorPreferences dependency. The factory keeps a
 * provider of VectorPreferences, and get resolves it and forwards the value to newInstance,
 * producing a new fragment per call.
 */
package im.vector.riotx.features.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VectorSettingsLabsFragment_Factory implements Factory<VectorSettingsLabsFragment> {
  /**
   * Resolved only inside get, not at construction, so building the factory does not create
   * preferences.
   */
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public VectorSettingsLabsFragment_Factory(Provider<VectorPreferences> vectorPreferencesProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public VectorSettingsLabsFragment get() {
    return newInstance(vectorPreferencesProvider.get());
  }

  public static VectorSettingsLabsFragment_Factory create(Provider<VectorPreferences> vectorPreferencesProvider) {
    return new VectorSettingsLabsFragment_Factory(vectorPreferencesProvider);
  }

  public static VectorSettingsLabsFragment newInstance(VectorPreferences vectorPreferences) {
    return new VectorSettingsLabsFragment(vectorPreferences);
  }
}
