/*
 * Builds VerificationQrScannedByOtherController instances from one provider per constructor
 * argument; both providers are read only inside get, so each controller receives whatever they
 * return then.
 */
package im.vector.riotx.features.crypto.verification.qrconfirmation;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class VerificationQrScannedByOtherController_Factory implements Factory<VerificationQrScannedByOtherController> {
  /**
   * Held unresolved until get.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  /**
   * The constructor only stores the providers; nothing is built until get.
   */
  public VerificationQrScannedByOtherController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public VerificationQrScannedByOtherController get() {
    // A new controller on every call: each fragment gets its own.
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  /**
   * create stores the providers without reading them.
   */
  public static VerificationQrScannedByOtherController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    return new VerificationQrScannedByOtherController_Factory(stringProvider, colorProvider);
  }

  /**
   * newInstance takes ready values and bypasses the providers, for callers that already hold them.
   */
  public static VerificationQrScannedByOtherController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new VerificationQrScannedByOtherController(stringProvider, colorProvider);
  }
}
