/*
 * Builds RoomMemberListController objects from an AvatarRenderer, a StringProvider and a
 * ColorProvider. get() resolves all three providers and forwards them through newInstance, which
 * holds the constructor call and its argument order.
 */
package im.vector.riotx.features.roomprofile.members;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomMemberListController_Factory implements Factory<RoomMemberListController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public RoomMemberListController_Factory(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public RoomMemberListController get() {
    // Each call resolves every provider again and returns a new controller.
    // RoomMemberListFragment_Factory obtains its controller through this path when its own
    // provider is wired to this factory.
    return newInstance(avatarRendererProvider.get(), stringProvider.get(), colorProvider.get());
  }

  public static RoomMemberListController_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    return new RoomMemberListController_Factory(avatarRendererProvider, stringProvider, colorProvider);
  }

  /**
   * Static, so a controller can be built directly from values already in hand. The argument order
   * is renderer, strings, colors.
   */
  public static RoomMemberListController newInstance(AvatarRenderer avatarRenderer,
      StringProvider stringProvider, ColorProvider colorProvider) {
    return new RoomMemberListController(avatarRenderer, stringProvider, colorProvider);
  }
}
