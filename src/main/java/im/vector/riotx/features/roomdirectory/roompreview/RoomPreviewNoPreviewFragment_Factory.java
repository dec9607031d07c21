/*
 * Supplies RoomPreviewNoPreviewFragment instances through Dagger's Factory interface. The two
 * providers are stored at construction, and get() asks each of them once per call, passing the
 * results to newInstance, which runs the fragment constructor. create() is the static way to build
 * this factory. newInstance() can also be called directly when both dependencies are already in
 * hand.
 */
package im.vector.riotx.features.roomdirectory.roompreview;

import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomPreviewNoPreviewFragment_Factory implements Factory<RoomPreviewNoPreviewFragment> {
  private final Provider<RoomPreviewViewModel.Factory> roomPreviewViewModelFactoryProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public RoomPreviewNoPreviewFragment_Factory(
      Provider<RoomPreviewViewModel.Factory> roomPreviewViewModelFactoryProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.roomPreviewViewModelFactoryProvider = roomPreviewViewModelFactoryProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public RoomPreviewNoPreviewFragment get() {
    // Providers are asked in parameter order, the view-model factory first and then the avatar
    // renderer. Whether each call returns a new object or a shared one depends on how each
    // provider is bound.
    return newInstance(roomPreviewViewModelFactoryProvider.get(), avatarRendererProvider.get());
  }

  public static RoomPreviewNoPreviewFragment_Factory create(
      Provider<RoomPreviewViewModel.Factory> roomPreviewViewModelFactoryProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new RoomPreviewNoPreviewFragment_Factory(roomPreviewViewModelFactoryProvider, avatarRendererProvider);
  }

  public static RoomPreviewNoPreviewFragment newInstance(
      RoomPreviewViewModel.Factory roomPreviewViewModelFactory, AvatarRenderer avatarRenderer) {
    return new RoomPreviewNoPreviewFragment(roomPreviewViewModelFactory, avatarRenderer);
  }
}
