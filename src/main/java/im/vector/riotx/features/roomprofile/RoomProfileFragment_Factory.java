/*
 * Creates RoomProfileFragment objects with their dependencies passed through the constructor. The
 * dependencies are a controller, an AvatarRenderer and a RoomProfileViewModel.Factory. The
 * fragment receives a view-model factory rather than a view model, so the fragment decides when
 * its view model is made.
 */
package im.vector.riotx.features.roomprofile;

import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomProfileFragment_Factory implements Factory<RoomProfileFragment> {
  private final Provider<RoomProfileController> roomProfileControllerProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<RoomProfileViewModel.Factory> roomProfileViewModelFactoryProvider;

  public RoomProfileFragment_Factory(Provider<RoomProfileController> roomProfileControllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<RoomProfileViewModel.Factory> roomProfileViewModelFactoryProvider) {
    this.roomProfileControllerProvider = roomProfileControllerProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.roomProfileViewModelFactoryProvider = roomProfileViewModelFactoryProvider;
  }

  @Override
  public RoomProfileFragment get() {
    // Each call builds a new fragment and a new controller, since the controller provider is asked
    // again every time. Two fragments therefore never share a controller unless that provider is
    // scoped.
    return newInstance(roomProfileControllerProvider.get(), avatarRendererProvider.get(), roomProfileViewModelFactoryProvider.get());
  }

  /**
   * Only stores the three providers; no dependency is resolved until get() runs.
   */
  public static RoomProfileFragment_Factory create(
      Provider<RoomProfileController> roomProfileControllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<RoomProfileViewModel.Factory> roomProfileViewModelFactoryProvider) {
    return new RoomProfileFragment_Factory(roomProfileControllerProvider, avatarRendererProvider, roomProfileViewModelFactoryProvider);
  }

  public static RoomProfileFragment newInstance(RoomProfileController roomProfileController,
      AvatarRenderer avatarRenderer, RoomProfileViewModel.Factory roomProfileViewModelFactory) {
    // The argument order here must match the fragment constructor: controller, renderer, then
    // view-model factory.
    return new RoomProfileFragment(roomProfileController, avatarRenderer, roomProfileViewModelFactory);
  }
}
