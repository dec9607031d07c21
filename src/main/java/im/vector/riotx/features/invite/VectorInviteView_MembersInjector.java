/*
 * Supplies the view's AvatarRenderer from a provider, which is asked again on each injectMembers
 * call.
 */
package im.vector.riotx.features.invite;

import dagger.MembersInjector;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

/**
 * Sets fields on a VectorInviteView that already exists rather than constructing one.
 */
public final class VectorInviteView_MembersInjector implements MembersInjector<VectorInviteView> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public VectorInviteView_MembersInjector(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  /**
   * Each call returns a new injector around the given provider.
   */
  public static MembersInjector<VectorInviteView> create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new VectorInviteView_MembersInjector(avatarRendererProvider);
  }

  @Override
  public void injectMembers(VectorInviteView instance) {
    injectAvatarRenderer(instance, avatarRendererProvider.get());
  }

  public static void injectAvatarRenderer(VectorInviteView instance,
      AvatarRenderer avatarRenderer) {
    // A plain field write, so avatarRenderer must not be private and stays unset until injection
    // runs.
    instance.avatarRenderer = avatarRenderer;
  }
}
