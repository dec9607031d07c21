/*
 * Builds VerificationChooseMethodController objects through Dagger's Factory interface. The
 * factory keeps two providers, and get() pulls a StringProvider and a ColorProvider from them and
 * passes both to newInstance, which calls the controller's constructor. create() wraps the
 * providers in a new factory, and newInstance can be used directly when the dependencies are
 * already at hand.
 */
package im.vector.riotx.features.crypto.verification.choose;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class VerificationChooseMethodController_Factory implements Factory<VerificationChooseMethodController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public VerificationChooseMethodController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public VerificationChooseMethodController get() {
    // Nothing is cached here: every call asks both providers again and returns a new controller.
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  public static VerificationChooseMethodController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
    return new VerificationChooseMethodController_Factory(stringProvider, colorProvider);
  }

  public static VerificationChooseMethodController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new VerificationChooseMethodController(stringProvider, colorProvider);
  }
}
