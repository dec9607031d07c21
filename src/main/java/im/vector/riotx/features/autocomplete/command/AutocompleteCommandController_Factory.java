/*
 * Builds AutocompleteCommandController instances for dagger. A new controller is made on each get,
 * using the StringProvider taken from the supplied provider at that moment.
 */
package im.vector.riotx.features.autocomplete.command;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class AutocompleteCommandController_Factory implements Factory<AutocompleteCommandController> {
  private final Provider<StringProvider> stringProvider;

  public AutocompleteCommandController_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public AutocompleteCommandController get() {
    // Resolves the StringProvider lazily, on each call, rather than when the factory is built.
    return newInstance(stringProvider.get());
  }

  public static AutocompleteCommandController_Factory create(Provider<StringProvider> stringProvider) {
    return new AutocompleteCommandController_Factory(stringProvider);
  }

  /**
   * Static path for building a controller directly from a StringProvider, without going through a
   * Provider.
   */
  public static AutocompleteCommandController newInstance(StringProvider stringProvider) {
    return new AutocompleteCommandController(stringProvider);
  }
}
