/*
 * Builds VerificationQRWaitingFragment, asking its provider for a controller inside each get, so
 * every fragment receives whatever the provider returns at that moment.
 */
package im.vector.riotx.features.crypto.verification.qrconfirmation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationQRWaitingFragment_Factory implements Factory<VerificationQRWaitingFragment> {
  /**
   * Read only when get runs.
   */
  private final Provider<VerificationQRWaitingController> controllerProvider;

  public VerificationQRWaitingFragment_Factory(Provider<VerificationQRWaitingController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationQRWaitingFragment get() {
    return newInstance(controllerProvider.get());
  }

  public static VerificationQRWaitingFragment_Factory create(Provider<VerificationQRWaitingController> controllerProvider) {
    return new VerificationQRWaitingFragment_Factory(controllerProvider);
  }

  /**
   * newInstance skips the provider and hands the given controller straight to the constructor.
   */
  public static VerificationQRWaitingFragment newInstance(VerificationQRWaitingController controller) {
    return new VerificationQRWaitingFragment(controller);
  }
}
