/*
 * Builds a VerificationRequestController for dependency injection from a StringProvider and a
 * ColorProvider. create() stores the two providers. get() resolves them and passes them on.
 * newInstance() takes values that are already resolved, so a caller that holds them can skip the
 * providers.
 */
package im.vector.riotx.features.crypto.verification.request;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class VerificationRequestController_Factory implements Factory<VerificationRequestController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public VerificationRequestController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public VerificationRequestController get() {
    // Each call builds a new controller from what both providers return at that moment. Whether
    // those helpers are shared depends on their own bindings.
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  public static VerificationRequestController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
    return new VerificationRequestController_Factory(stringProvider, colorProvider);
  }

  public static VerificationRequestController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new VerificationRequestController(stringProvider, colorProvider);
  }
}
