/*
 * Builds IgnoredUsersController objects on request. The constructor stores the two providers, and
 * each get() call asks both providers for a value and passes the pair to the static newInstance,
 * which calls the controller's constructor.
 */
package im.vector.riotx.features.settings.ignored;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class IgnoredUsersController_Factory implements Factory<IgnoredUsersController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public IgnoredUsersController_Factory(Provider<StringProvider> stringProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.stringProvider = stringProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public IgnoredUsersController get() {
    // The providers are read on every call rather than once at construction, so whether
    // controllers share a StringProvider or AvatarRenderer depends on how those providers are
    // bound.
    return newInstance(stringProvider.get(), avatarRendererProvider.get());
  }

  public static IgnoredUsersController_Factory create(Provider<StringProvider> stringProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new IgnoredUsersController_Factory(stringProvider, avatarRendererProvider);
  }

  public static IgnoredUsersController newInstance(StringProvider stringProvider,
      AvatarRenderer avatarRenderer) {
    return new IgnoredUsersController(stringProvider, avatarRenderer);
  }
}
