/*
 * Builds GroupSummaryController objects, taking an AvatarRenderer from its provider on each get
 * and passing it to newInstance, which calls the controller's constructor.
 */
package im.vector.riotx.features.grouplist;

import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class GroupSummaryController_Factory implements Factory<GroupSummaryController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public GroupSummaryController_Factory(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public GroupSummaryController get() {
    // The renderer is fetched on every call, so each controller gets whatever the provider returns
    // at that moment.
    return newInstance(avatarRendererProvider.get());
  }

  public static GroupSummaryController_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new GroupSummaryController_Factory(avatarRendererProvider);
  }

  public static GroupSummaryController newInstance(AvatarRenderer avatarRenderer) {
    return new GroupSummaryController(avatarRenderer);
  }
}
