/*
 * Supplies KeyRequestEpoxyController objects built from a single StringProvider. get() resolves
 * the provider and delegates to newInstance, and create wraps a provider in a new factory.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class KeyRequestEpoxyController_Factory implements Factory<KeyRequestEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  public KeyRequestEpoxyController_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public KeyRequestEpoxyController get() {
    // Each call constructs a new controller, and only the StringProvider may be shared, depending
    // on its binding.
    return newInstance(stringProvider.get());
  }

  public static KeyRequestEpoxyController_Factory create(
      Provider<StringProvider> stringProvider) {
    return new KeyRequestEpoxyController_Factory(stringProvider);
  }

  public static KeyRequestEpoxyController newInstance(StringProvider stringProvider) {
    return new KeyRequestEpoxyController(stringProvider);
  }
}
