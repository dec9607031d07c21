/*
 * Builds TermsController instances. Each get() takes an ErrorFormatter from the provider and
 * constructs a new controller through newInstance, which a caller already holding a formatter can
 * also call directly. create wraps a provider in a new factory.
 */
package im.vector.riotx.features.terms;

import dagger.internal.Factory;

import im.vector.riotx.core.error.ErrorFormatter;

import javax.inject.Provider;

public final class TermsController_Factory implements Factory<TermsController> {
  private final Provider<ErrorFormatter> errorFormatterProvider;

  public TermsController_Factory(Provider<ErrorFormatter> errorFormatterProvider) {
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public TermsController get() {
    return newInstance(errorFormatterProvider.get());
  }

  public static TermsController_Factory create(Provider<ErrorFormatter> errorFormatterProvider) {
    return new TermsController_Factory(errorFormatterProvider);
  }

  public static TermsController newInstance(ErrorFormatter errorFormatter) {
    return new TermsController(errorFormatter);
  }
}
