/*
 * Builds VerificationConclusionFragment instances for Dagger from a single controller provider.
 * get() resolves the controller and newInstance passes it to the fragment constructor, while
 * create() wraps the provider in a new factory.
 */
package im.vector.riotx.features.crypto.verification.conclusion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationConclusionFragment_Factory implements Factory<VerificationConclusionFragment> {
  private final Provider<VerificationConclusionController> controllerProvider;

  public VerificationConclusionFragment_Factory(
      Provider<VerificationConclusionController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationConclusionFragment get() {
    // A new fragment comes from every call, using whatever controller the provider yields at that
    // moment.
    return newInstance(controllerProvider.get());
  }

  public static VerificationConclusionFragment_Factory create(
      Provider<VerificationConclusionController> controllerProvider) {
    return new VerificationConclusionFragment_Factory(controllerProvider);
  }

  public static VerificationConclusionFragment newInstance(
      VerificationConclusionController controller) {
    return new VerificationConclusionFragment(controller);
  }
}
