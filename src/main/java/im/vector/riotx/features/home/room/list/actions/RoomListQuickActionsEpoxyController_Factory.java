/*
 * Builds RoomListQuickActionsEpoxyController objects from an AvatarRenderer provider and a
 * StringProvider provider. get() resolves both providers at call time and hands the values to
 * newInstance, which calls the controller's constructor; create only stores the providers.
 */
package im.vector.riotx.features.home.room.list.actions;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomListQuickActionsEpoxyController_Factory implements Factory<RoomListQuickActionsEpoxyController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<StringProvider> stringProvider;

  public RoomListQuickActionsEpoxyController_Factory(
      Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RoomListQuickActionsEpoxyController get() {
    // Every call builds a new controller, and the avatar renderer is fetched before the string
    // provider.
    return newInstance(avatarRendererProvider.get(), stringProvider.get());
  }

  public static RoomListQuickActionsEpoxyController_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider) {
    return new RoomListQuickActionsEpoxyController_Factory(avatarRendererProvider, stringProvider);
  }

  public static RoomListQuickActionsEpoxyController newInstance(
      AvatarRenderer avatarRenderer, StringProvider stringProvider) {
    return new RoomListQuickActionsEpoxyController(avatarRenderer, stringProvider);
  }
}
