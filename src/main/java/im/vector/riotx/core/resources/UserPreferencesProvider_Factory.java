/*
 * Supplies UserPreferencesProvider instances: get() pulls VectorPreferences from the stored
 * provider on each call and passes them to newInstance, which wraps them in a new
 * UserPreferencesProvider. create() and the constructor only store the provider.
 */
package im.vector.riotx.core.resources;

import dagger.internal.Factory;

import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class UserPreferencesProvider_Factory implements Factory<UserPreferencesProvider> {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public UserPreferencesProvider_Factory(Provider<VectorPreferences> vectorPreferencesProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public UserPreferencesProvider get() {
    // Each call builds a new wrapper; whether the preferences object is shared depends on the
    // provider.
    return newInstance(vectorPreferencesProvider.get());
  }

  public static UserPreferencesProvider_Factory create(
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new UserPreferencesProvider_Factory(vectorPreferencesProvider);
  }

  public static UserPreferencesProvider newInstance(VectorPreferences vectorPreferences) {
    return new UserPreferencesProvider(vectorPreferences);
  }
}
