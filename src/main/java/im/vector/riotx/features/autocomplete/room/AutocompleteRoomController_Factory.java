/*
 * Builds AutocompleteRoomController by constructor injection. get() resolves one AvatarRenderer
 * and passes it to the constructor. Unlike the group and member controllers, no field-injection
 * step follows, so the renderer is present from construction onward. Each get() returns a new
 * controller.
 */
package im.vector.riotx.features.autocomplete.room;

import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class AutocompleteRoomController_Factory implements Factory<AutocompleteRoomController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public AutocompleteRoomController_Factory(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public AutocompleteRoomController get() {
    return newInstance(avatarRendererProvider.get());
  }

  public static AutocompleteRoomController_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new AutocompleteRoomController_Factory(avatarRendererProvider);
  }

  public static AutocompleteRoomController newInstance(AvatarRenderer avatarRenderer) {
    return new AutocompleteRoomController(avatarRenderer);
  }
}
