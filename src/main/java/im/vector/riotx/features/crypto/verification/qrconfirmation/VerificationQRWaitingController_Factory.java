/*
 * Builds VerificationQRWaitingController instances from one provider per constructor argument; the
 * providers are read only inside get, so each controller receives whatever they return at that
 * moment.
 */
package im.vector.riotx.features.crypto.verification.qrconfirmation;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class VerificationQRWaitingController_Factory implements Factory<VerificationQRWaitingController> {
  /**
   * Held unresolved until get is called.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public VerificationQRWaitingController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public VerificationQRWaitingController get() {
    // A new controller on every call: each fragment gets its own.
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  /**
   * create wraps the providers without reading them.
   */
  public static VerificationQRWaitingController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    return new VerificationQRWaitingController_Factory(stringProvider, colorProvider);
  }

  /**
   * newInstance takes ready values, for callers that already hold a StringProvider and a
   * ColorProvider.
   */
  public static VerificationQRWaitingController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new VerificationQRWaitingController(stringProvider, colorProvider);
  }
}
