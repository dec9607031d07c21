/*
 * Builds SoftLogoutController objects from a StringProvider and an ErrorFormatter. The factory
 * stores a provider for each; get() resolves both and calls newInstance, which constructs the
 * controller. create() wraps the two providers in a new factory for the dependency graph.
 */
package im.vector.riotx.features.signout.soft;

import dagger.internal.Factory;

import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class SoftLogoutController_Factory implements Factory<SoftLogoutController> {
  /**
   * A Provider, despite being named like the StringProvider value.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  public SoftLogoutController_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    this.stringProvider = stringProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public SoftLogoutController get() {
    // A new controller is built on every call, using whatever the two providers return at that
    // moment.
    return newInstance(stringProvider.get(), errorFormatterProvider.get());
  }

  public static SoftLogoutController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    return new SoftLogoutController_Factory(stringProvider, errorFormatterProvider);
  }

  public static SoftLogoutController newInstance(StringProvider stringProvider,
      ErrorFormatter errorFormatter) {
    // Argument order matches the controller constructor: strings first, then error formatting.
    return new SoftLogoutController(stringProvider, errorFormatter);
  }
}
