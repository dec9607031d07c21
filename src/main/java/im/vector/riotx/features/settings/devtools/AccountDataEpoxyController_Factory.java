/*
 * Supplies AccountDataEpoxyController objects, whose only dependency is a StringProvider. get()
 * resolves it and delegates to newInstance, and create wraps a provider in a new factory.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class AccountDataEpoxyController_Factory implements Factory<AccountDataEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  public AccountDataEpoxyController_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public AccountDataEpoxyController get() {
    // A new controller is built on every call, while the StringProvider may be shared depending on
    // its binding.
    return newInstance(stringProvider.get());
  }

  public static AccountDataEpoxyController_Factory create(
      Provider<StringProvider> stringProvider) {
    return new AccountDataEpoxyController_Factory(stringProvider);
  }

  public static AccountDataEpoxyController newInstance(StringProvider stringProvider) {
    return new AccountDataEpoxyController(stringProvider);
  }
}
