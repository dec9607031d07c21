/*
 * Supplies VerificationNotMeFragment instances for Dagger, each receiving a
 * VerificationNotMeController through its constructor. create only wraps the provider for later
 * use. get asks the stored provider for a controller on every call and hands it to newInstance, so
 * each call yields a new fragment.
 */
package im.vector.riotx.features.crypto.verification.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationNotMeFragment_Factory implements Factory<VerificationNotMeFragment> {
  private final Provider<VerificationNotMeController> controllerProvider;

  public VerificationNotMeFragment_Factory(Provider<VerificationNotMeController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationNotMeFragment get() {
    return newInstance(controllerProvider.get());
  }

  public static VerificationNotMeFragment_Factory create(
      Provider<VerificationNotMeController> controllerProvider) {
    return new VerificationNotMeFragment_Factory(controllerProvider);
  }

  public static VerificationNotMeFragment newInstance(VerificationNotMeController controller) {
    return new VerificationNotMeFragment(controller);
  }
}
