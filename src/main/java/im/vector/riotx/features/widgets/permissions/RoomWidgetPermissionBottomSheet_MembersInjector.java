/*
 * Sets the avatarRenderer field on a RoomWidgetPermissionBottomSheet that already exists.
 * injectMembers asks the held AvatarRenderer provider for one value and passes it to
 * injectAvatarRenderer, which assigns the field. The static method can also be called with a
 * renderer the caller supplies.
 */
package im.vector.riotx.features.widgets.permissions;

import dagger.MembersInjector;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomWidgetPermissionBottomSheet_MembersInjector implements MembersInjector<RoomWidgetPermissionBottomSheet> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public RoomWidgetPermissionBottomSheet_MembersInjector(
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  public static MembersInjector<RoomWidgetPermissionBottomSheet> create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new RoomWidgetPermissionBottomSheet_MembersInjector(avatarRendererProvider);
  }

  @Override
  public void injectMembers(RoomWidgetPermissionBottomSheet instance) {
    // One lookup per injection, so a bottom sheet injected twice gets whatever the provider
    // returns each time.
    injectAvatarRenderer(instance, avatarRendererProvider.get());
  }

  public static void injectAvatarRenderer(RoomWidgetPermissionBottomSheet instance,
      AvatarRenderer avatarRenderer) {
    // Direct field assignment, so avatarRenderer must not be private.
    instance.avatarRenderer = avatarRenderer;
  }
}
