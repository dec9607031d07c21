/*
 * Sets the avatarRenderer field of an AutocompleteMemberController after it has been constructed.
 * injectMembers takes a renderer from the provider and delegates to the static
 * injectAvatarRenderer. The controller factory also calls that method, so both injection paths
 * assign the field the same way.
 */
package im.vector.riotx.features.autocomplete.member;

import dagger.MembersInjector;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class AutocompleteMemberController_MembersInjector implements MembersInjector<AutocompleteMemberController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public AutocompleteMemberController_MembersInjector(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  public static MembersInjector<AutocompleteMemberController> create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new AutocompleteMemberController_MembersInjector(avatarRendererProvider);
  }

  @Override
  public void injectMembers(AutocompleteMemberController instance) {
    injectAvatarRenderer(instance, avatarRendererProvider.get());
  }

  public static void injectAvatarRenderer(AutocompleteMemberController instance,
      AvatarRenderer avatarRenderer) {
    // Direct field write with no null check; calling it again overwrites the earlier renderer.
    instance.avatarRenderer = avatarRenderer;
  }
}
