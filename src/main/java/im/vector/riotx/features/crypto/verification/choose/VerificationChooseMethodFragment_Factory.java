/*
 * Supplies VerificationChooseMethodFragment instances through Dagger's Factory interface. It holds
 * a provider for the view model's Factory and one for the controller. get() resolves both and
 * hands them to newInstance, which passes them to the fragment constructor in that order, view
 * model factory first. create() is the static way to build this factory from the two providers.
 */
package im.vector.riotx.features.crypto.verification.choose;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationChooseMethodFragment_Factory implements Factory<VerificationChooseMethodFragment> {
  private final Provider<VerificationChooseMethodViewModel.Factory> verificationChooseMethodViewModelFactoryProvider;

  private final Provider<VerificationChooseMethodController> controllerProvider;

  public VerificationChooseMethodFragment_Factory(
      Provider<VerificationChooseMethodViewModel.Factory> verificationChooseMethodViewModelFactoryProvider,
      Provider<VerificationChooseMethodController> controllerProvider) {
    this.verificationChooseMethodViewModelFactoryProvider = verificationChooseMethodViewModelFactoryProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationChooseMethodFragment get() {
    // Both providers are queried on every call and a new fragment is built each time, so whether
    // fragments share a controller depends only on what controllerProvider returns.
    return newInstance(verificationChooseMethodViewModelFactoryProvider.get(), controllerProvider.get());
  }

  public static VerificationChooseMethodFragment_Factory create(
      Provider<VerificationChooseMethodViewModel.Factory> verificationChooseMethodViewModelFactoryProvider,
      Provider<VerificationChooseMethodController> controllerProvider) {
    return new VerificationChooseMethodFragment_Factory(verificationChooseMethodViewModelFactoryProvider, controllerProvider);
  }

  public static VerificationChooseMethodFragment newInstance(VerificationChooseMethodViewModel.Factory verificationChooseMethodViewModelFactory,
      VerificationChooseMethodController controller) {
    return new VerificationChooseMethodFragment(verificationChooseMethodViewModelFactory, controller);
  }
}
