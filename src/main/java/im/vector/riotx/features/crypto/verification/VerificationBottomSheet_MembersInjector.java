/*
 * Fills the injected fields of a VerificationBottomSheet that already exists, because its
 * dependencies come through fields rather than a constructor. injectMembers fetches one value from
 * each provider and writes it through the matching static setter. The setters assign directly to
 * verificationViewModelFactory and avatarRenderer, so those fields must be visible from this
 * package, and they stay unset until injectMembers runs.
 */
package im.vector.riotx.features.crypto.verification;

import dagger.MembersInjector;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class VerificationBottomSheet_MembersInjector implements MembersInjector<VerificationBottomSheet> {
  private final Provider<VerificationBottomSheetViewModel.Factory> verificationViewModelFactoryProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public VerificationBottomSheet_MembersInjector(
      Provider<VerificationBottomSheetViewModel.Factory> verificationViewModelFactoryProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.verificationViewModelFactoryProvider = verificationViewModelFactoryProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  public static MembersInjector<VerificationBottomSheet> create(
      Provider<VerificationBottomSheetViewModel.Factory> verificationViewModelFactoryProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new VerificationBottomSheet_MembersInjector(verificationViewModelFactoryProvider, avatarRendererProvider);
  }

  @Override
  public void injectMembers(VerificationBottomSheet instance) {
    // Each call fetches from both providers again, so injecting the same sheet twice can replace
    // the factory and renderer already in place.
    injectVerificationViewModelFactory(instance, verificationViewModelFactoryProvider.get());
    injectAvatarRenderer(instance, avatarRendererProvider.get());
  }

  public static void injectVerificationViewModelFactory(VerificationBottomSheet instance,
      VerificationBottomSheetViewModel.Factory verificationViewModelFactory) {
    // Plain assignment with no check, so whatever value is passed, null included, becomes the
    // sheet's view model factory.
    instance.verificationViewModelFactory = verificationViewModelFactory;
  }

  public static void injectAvatarRenderer(VerificationBottomSheet instance,
      AvatarRenderer avatarRenderer) {
    instance.avatarRenderer = avatarRenderer;
  }
}
