/*
 * Supplies VerificationCancelFragment instances for Dagger, each built with a
 * VerificationCancelController passed to its constructor. get fetches a controller from the stored
 * provider on every call, so whether fragments share a controller depends only on what that
 * provider returns.
 */
package im.vector.riotx.features.crypto.verification.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCancelFragment_Factory implements Factory<VerificationCancelFragment> {
  private final Provider<VerificationCancelController> controllerProvider;

  public VerificationCancelFragment_Factory(Provider<VerificationCancelController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationCancelFragment get() {
    return newInstance(controllerProvider.get());
  }

  public static VerificationCancelFragment_Factory create(
      Provider<VerificationCancelController> controllerProvider) {
    return new VerificationCancelFragment_Factory(controllerProvider);
  }

  public static VerificationCancelFragment newInstance(VerificationCancelController controller) {
    return new VerificationCancelFragment(controller);
  }
}
