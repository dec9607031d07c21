/*
 * Supplies RoomMemberProfileFragment instances from three stored providers: the view-model
 * factory, the profile controller and the avatar renderer. Each get() resolves all three and
 * passes them to newInstance, which calls the fragment constructor. The fragment receives the
 * RoomMemberProfileViewModel.Factory interface rather than a view model. The view model is
 * therefore made later, once an initial RoomMemberProfileViewState exists to pass to create.
 */
package im.vector.riotx.features.roommemberprofile;

import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomMemberProfileFragment_Factory implements Factory<RoomMemberProfileFragment> {
  private final Provider<RoomMemberProfileViewModel.Factory> viewModelFactoryProvider;

  private final Provider<RoomMemberProfileController> roomMemberProfileControllerProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public RoomMemberProfileFragment_Factory(
      Provider<RoomMemberProfileViewModel.Factory> viewModelFactoryProvider,
      Provider<RoomMemberProfileController> roomMemberProfileControllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.roomMemberProfileControllerProvider = roomMemberProfileControllerProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public RoomMemberProfileFragment get() {
    // Each call resolves all three providers again. Whether two fragments share one controller or
    // renderer depends on how those providers are bound, not on this code.
    return newInstance(viewModelFactoryProvider.get(), roomMemberProfileControllerProvider.get(), avatarRendererProvider.get());
  }

  public static RoomMemberProfileFragment_Factory create(
      Provider<RoomMemberProfileViewModel.Factory> viewModelFactoryProvider,
      Provider<RoomMemberProfileController> roomMemberProfileControllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new RoomMemberProfileFragment_Factory(viewModelFactoryProvider, roomMemberProfileControllerProvider, avatarRendererProvider);
  }

  public static RoomMemberProfileFragment newInstance(RoomMemberProfileViewModel.Factory viewModelFactory,
      RoomMemberProfileController roomMemberProfileController, AvatarRenderer avatarRenderer) {
    // The argument order must match the fragment constructor exactly: view-model factory,
    // controller, then avatar renderer.
    return new RoomMemberProfileFragment(viewModelFactory, roomMemberProfileController, avatarRenderer);
  }
}
