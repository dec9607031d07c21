/*
 * Writes the avatarRenderer field of an AutocompleteGroupController that already exists.
 * injectMembers takes one renderer from the provider on each call and passes it to the static
 * injectAvatarRenderer. The controller factory calls that same static method directly, so both
 * paths set the field in one place.
 */
package im.vector.riotx.features.autocomplete.group;

import dagger.MembersInjector;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class AutocompleteGroupController_MembersInjector implements MembersInjector<AutocompleteGroupController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public AutocompleteGroupController_MembersInjector(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  public static MembersInjector<AutocompleteGroupController> create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new AutocompleteGroupController_MembersInjector(avatarRendererProvider);
  }

  @Override
  public void injectMembers(AutocompleteGroupController instance) {
    injectAvatarRenderer(instance, avatarRendererProvider.get());
  }

  public static void injectAvatarRenderer(AutocompleteGroupController instance,
      AvatarRenderer avatarRenderer) {
    // Plain assignment with no checks, so a second injection replaces the renderer set by the
    // first.
    instance.avatarRenderer = avatarRenderer;
  }
}
