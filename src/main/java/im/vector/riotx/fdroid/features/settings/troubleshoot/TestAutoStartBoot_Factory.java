/*
 * Supplies TestAutoStartBoot objects to Dagger by holding providers for preferences and strings,
 * resolving both whenever get() is called and passing them to the constructor. create() wraps the
 * providers in a factory, while newInstance() builds directly from values the caller already has.
 */
package im.vector.riotx.fdroid.features.settings.troubleshoot;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class TestAutoStartBoot_Factory implements Factory<TestAutoStartBoot> {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<StringProvider> stringProvider;

  public TestAutoStartBoot_Factory(Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TestAutoStartBoot get() {
    // Preferences are resolved before strings to match the constructor's argument order, and each
    // call returns a new TestAutoStartBoot.
    return newInstance(vectorPreferencesProvider.get(), stringProvider.get());
  }

  public static TestAutoStartBoot_Factory create(
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider) {
    return new TestAutoStartBoot_Factory(vectorPreferencesProvider, stringProvider);
  }

  public static TestAutoStartBoot newInstance(VectorPreferences vectorPreferences,
      StringProvider stringProvider) {
    return new TestAutoStartBoot(vectorPreferences, stringProvider);
  }
}
