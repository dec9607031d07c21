/*
 * Builds VerificationQrScannedByOtherFragment, asking its provider for a controller inside each
 * get, so every fragment receives whatever the provider returns then.
 */
package im.vector.riotx.features.crypto.verification.qrconfirmation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationQrScannedByOtherFragment_Factory implements Factory<VerificationQrScannedByOtherFragment> {
  /**
   * Read only when get runs, never in the constructor.
   */
  private final Provider<VerificationQrScannedByOtherController> controllerProvider;

  public VerificationQrScannedByOtherFragment_Factory(Provider<VerificationQrScannedByOtherController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationQrScannedByOtherFragment get() {
    return newInstance(controllerProvider.get());
  }

  public static VerificationQrScannedByOtherFragment_Factory create(Provider<VerificationQrScannedByOtherController> controllerProvider) {
    return new VerificationQrScannedByOtherFragment_Factory(controllerProvider);
  }

  /**
   * newInstance bypasses the provider and passes the given controller to the constructor.
   */
  public static VerificationQrScannedByOtherFragment newInstance(VerificationQrScannedByOtherController controller) {
    return new VerificationQrScannedByOtherFragment(controller);
  }
}
