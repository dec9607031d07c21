/*
 * Supplies VerificationEmojiCodeFragment instances via Dagger's Factory interface. It keeps a
 * provider for the view model's Factory and one for the controller. get() resolves both and
 * newInstance passes them to the fragment constructor, view model factory first. create() builds
 * this factory from the two providers.
 */
package im.vector.riotx.features.crypto.verification.emoji;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationEmojiCodeFragment_Factory implements Factory<VerificationEmojiCodeFragment> {
  private final Provider<VerificationEmojiCodeViewModel.Factory> viewModelFactoryProvider;

  private final Provider<VerificationEmojiCodeController> controllerProvider;

  public VerificationEmojiCodeFragment_Factory(
      Provider<VerificationEmojiCodeViewModel.Factory> viewModelFactoryProvider,
      Provider<VerificationEmojiCodeController> controllerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationEmojiCodeFragment get() {
    // Both providers are queried on every call and a new fragment is constructed each time, so
    // whether fragments share a controller depends on what controllerProvider returns.
    return newInstance(viewModelFactoryProvider.get(), controllerProvider.get());
  }

  public static VerificationEmojiCodeFragment_Factory create(
      Provider<VerificationEmojiCodeViewModel.Factory> viewModelFactoryProvider,
      Provider<VerificationEmojiCodeController> controllerProvider) {
    return new VerificationEmojiCodeFragment_Factory(viewModelFactoryProvider, controllerProvider);
  }

  public static VerificationEmojiCodeFragment newInstance(
      VerificationEmojiCodeViewModel.Factory viewModelFactory,
      VerificationEmojiCodeController controller) {
    return new VerificationEmojiCodeFragment(viewModelFactory, controller);
  }
}
