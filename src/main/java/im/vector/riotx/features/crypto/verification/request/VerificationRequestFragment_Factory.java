/*
 * Supplies VerificationRequestFragment objects to dependency injection and hands each new fragment
 * a controller taken from the stored provider. newInstance() serves callers that already hold a
 * controller.
 */
package im.vector.riotx.features.crypto.verification.request;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationRequestFragment_Factory implements Factory<VerificationRequestFragment> {
  private final Provider<VerificationRequestController> controllerProvider;

  public VerificationRequestFragment_Factory(
      Provider<VerificationRequestController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationRequestFragment get() {
    // Builds a new fragment on every call, with the controller looked up at call time.
    return newInstance(controllerProvider.get());
  }

  public static VerificationRequestFragment_Factory create(
      Provider<VerificationRequestController> controllerProvider) {
    return new VerificationRequestFragment_Factory(controllerProvider);
  }

  public static VerificationRequestFragment newInstance(
      VerificationRequestController controller) {
    return new VerificationRequestFragment(controller);
  }
}
