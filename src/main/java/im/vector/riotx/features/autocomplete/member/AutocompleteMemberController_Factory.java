/*
 * Builds AutocompleteMemberController objects with a no-argument constructor, then sets the
 * renderer field afterwards. get() creates the instance through newInstance and then calls the
 * members injector's static setter with one renderer taken from the provider. Each call yields a
 * new controller and a new provider lookup.
 */
package im.vector.riotx.features.autocomplete.member;

import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class AutocompleteMemberController_Factory implements Factory<AutocompleteMemberController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public AutocompleteMemberController_Factory(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public AutocompleteMemberController get() {
    AutocompleteMemberController instance = newInstance();
    // Without this step the returned controller would have no avatarRenderer, because the
    // constructor takes no arguments.
    AutocompleteMemberController_MembersInjector.injectAvatarRenderer(instance, avatarRendererProvider.get());
    return instance;
  }

  public static AutocompleteMemberController_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new AutocompleteMemberController_Factory(avatarRendererProvider);
  }

  public static AutocompleteMemberController newInstance() {
    return new AutocompleteMemberController();
  }
}
