/*
 * Supplies RoomSettingsFragment objects through Dagger's Factory interface. The constructor only
 * stores the three providers. get() reads each provider once and hands the results to newInstance,
 * which calls the fragment constructor. create is a static shortcut for the constructor, and
 * newInstance lets callers that already hold the three objects build a fragment without any
 * providers.
 */
package im.vector.riotx.features.roomprofile.settings;

import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomSettingsFragment_Factory implements Factory<RoomSettingsFragment> {
  private final Provider<RoomSettingsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<RoomSettingsController> controllerProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public RoomSettingsFragment_Factory(
      Provider<RoomSettingsViewModel.Factory> viewModelFactoryProvider,
      Provider<RoomSettingsController> controllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.controllerProvider = controllerProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public RoomSettingsFragment get() {
    // Argument order must match the RoomSettingsFragment constructor: view-model factory, then
    // controller, then avatar renderer.
    return newInstance(viewModelFactoryProvider.get(), controllerProvider.get(), avatarRendererProvider.get());
  }

  public static RoomSettingsFragment_Factory create(
      Provider<RoomSettingsViewModel.Factory> viewModelFactoryProvider,
      Provider<RoomSettingsController> controllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new RoomSettingsFragment_Factory(viewModelFactoryProvider, controllerProvider, avatarRendererProvider);
  }

  public static RoomSettingsFragment newInstance(RoomSettingsViewModel.Factory viewModelFactory,
      RoomSettingsController controller, AvatarRenderer avatarRenderer) {
    return new RoomSettingsFragment(viewModelFactory, controller, avatarRenderer);
  }
}
