/*
 * Supplies LocalePickerController instances to Dagger from a preferences provider and a string
 * provider. get asks both providers for a value and passes them to newInstance, which only calls
 * the controller constructor; create is the static way to build this factory from the two
 * providers.
 */
package im.vector.riotx.features.settings.locale;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class LocalePickerController_Factory implements Factory<LocalePickerController> {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<StringProvider> stringProvider;

  public LocalePickerController_Factory(Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public LocalePickerController get() {
    // Providers are read on every call, so each get makes a new controller with whatever values
    // the providers give at that moment.
    return newInstance(vectorPreferencesProvider.get(), stringProvider.get());
  }

  public static LocalePickerController_Factory create(
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider) {
    return new LocalePickerController_Factory(vectorPreferencesProvider, stringProvider);
  }

  public static LocalePickerController newInstance(VectorPreferences vectorPreferences,
      StringProvider stringProvider) {
    return new LocalePickerController(vectorPreferences, stringProvider);
  }
}
