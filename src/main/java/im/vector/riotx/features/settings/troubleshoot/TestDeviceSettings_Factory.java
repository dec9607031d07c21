/*
 * Supplies TestDeviceSettings instances through Dagger's Factory interface, pairing
 * VectorPreferences with a StringProvider. get() resolves both providers and hands the values to
 * the static newInstance, which callers that already hold the two arguments can also use directly.
 */
package im.vector.riotx.features.settings.troubleshoot;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class TestDeviceSettings_Factory implements Factory<TestDeviceSettings> {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * Holds a Provider despite the name; the StringProvider itself is obtained only inside get().
   */
  private final Provider<StringProvider> stringProvider;

  public TestDeviceSettings_Factory(Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TestDeviceSettings get() {
    // Each call resolves both providers anew and constructs a new TestDeviceSettings, with
    // preferences first and strings second, matching the constructor order.
    return newInstance(vectorPreferencesProvider.get(), stringProvider.get());
  }

  public static TestDeviceSettings_Factory create(
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider) {
    return new TestDeviceSettings_Factory(vectorPreferencesProvider, stringProvider);
  }

  public static TestDeviceSettings newInstance(VectorPreferences vectorPreferences,
      StringProvider stringProvider) {
    return new TestDeviceSettings(vectorPreferences, stringProvider);
  }
}
