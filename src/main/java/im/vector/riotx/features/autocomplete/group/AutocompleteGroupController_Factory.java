/*
 * Builds AutocompleteGroupController objects in two steps: get() calls the no-argument constructor
 * through newInstance, then sets the avatarRenderer field through the members injector. The
 * controller has no renderer until that second step ends. Each get() call makes a new controller
 * and asks the provider for a renderer again.
 */
package im.vector.riotx.features.autocomplete.group;

import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class AutocompleteGroupController_Factory implements Factory<AutocompleteGroupController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public AutocompleteGroupController_Factory(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public AutocompleteGroupController get() {
    AutocompleteGroupController instance = newInstance();
    // Construction alone leaves avatarRenderer unset, so dropping this call would hand out
    // controllers without a renderer.
    AutocompleteGroupController_MembersInjector.injectAvatarRenderer(instance, avatarRendererProvider.get());
    return instance;
  }

  public static AutocompleteGroupController_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new AutocompleteGroupController_Factory(avatarRendererProvider);
  }

  public static AutocompleteGroupController newInstance() {
    return new AutocompleteGroupController();
  }
}
