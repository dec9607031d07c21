/*
 * Creates RoomMemberListFragment objects, injecting a view-model factory, a list controller and an
 * AvatarRenderer through the constructor. The view-model factory is passed instead of a view
 * model, so the fragment controls when RoomMemberListViewModel is created from its initial state.
 */
package im.vector.riotx.features.roomprofile.members;

import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomMemberListFragment_Factory implements Factory<RoomMemberListFragment> {
  private final Provider<RoomMemberListViewModel.Factory> viewModelFactoryProvider;

  private final Provider<RoomMemberListController> roomMemberListControllerProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public RoomMemberListFragment_Factory(
      Provider<RoomMemberListViewModel.Factory> viewModelFactoryProvider,
      Provider<RoomMemberListController> roomMemberListControllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.roomMemberListControllerProvider = roomMemberListControllerProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public RoomMemberListFragment get() {
    // Resolves the providers in constructor order. Every call gives a new fragment together with
    // whatever controller the controller provider returns, usually a new one per fragment.
    return newInstance(viewModelFactoryProvider.get(), roomMemberListControllerProvider.get(), avatarRendererProvider.get());
  }

  public static RoomMemberListFragment_Factory create(
      Provider<RoomMemberListViewModel.Factory> viewModelFactoryProvider,
      Provider<RoomMemberListController> roomMemberListControllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new RoomMemberListFragment_Factory(viewModelFactoryProvider, roomMemberListControllerProvider, avatarRendererProvider);
  }

  /**
   * The single place the fragment constructor is invoked; change it here if the constructor
   * signature changes.
   */
  public static RoomMemberListFragment newInstance(RoomMemberListViewModel.Factory viewModelFactory,
      RoomMemberListController roomMemberListController, AvatarRenderer avatarRenderer) {
    return new RoomMemberListFragment(viewModelFactory, roomMemberListController, avatarRenderer);
  }
}
