/*
 * Fills the injected fields of an already constructed DeviceVerificationInfoBottomSheet: its view
 * model factory and its epoxy controller. injectMembers resolves both providers and writes the
 * results through the two static helpers. Those helpers assign the fields directly, so the fields
 * must be visible from this package. The bottom sheet must pass through injectMembers before it
 * reads either field; until then, both keep whatever value they held before injection.
 */
package im.vector.riotx.features.settings.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceVerificationInfoBottomSheet_MembersInjector implements MembersInjector<DeviceVerificationInfoBottomSheet> {
  private final Provider<DeviceVerificationInfoBottomSheetViewModel.Factory> deviceVerificationInfoViewModelFactoryProvider;

  private final Provider<DeviceVerificationInfoEpoxyController> epoxyControllerProvider;

  public DeviceVerificationInfoBottomSheet_MembersInjector(
      Provider<DeviceVerificationInfoBottomSheetViewModel.Factory> deviceVerificationInfoViewModelFactoryProvider,
      Provider<DeviceVerificationInfoEpoxyController> epoxyControllerProvider) {
    this.deviceVerificationInfoViewModelFactoryProvider = deviceVerificationInfoViewModelFactoryProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  public static MembersInjector<DeviceVerificationInfoBottomSheet> create(
      Provider<DeviceVerificationInfoBottomSheetViewModel.Factory> deviceVerificationInfoViewModelFactoryProvider,
      Provider<DeviceVerificationInfoEpoxyController> epoxyControllerProvider) {
    return new DeviceVerificationInfoBottomSheet_MembersInjector(deviceVerificationInfoViewModelFactoryProvider, epoxyControllerProvider);
  }

  /**
   * Injects the factory first and the controller second. Each call resolves the providers again,
   * so injecting the same instance twice may assign new objects.
   */
  @Override
  public void injectMembers(DeviceVerificationInfoBottomSheet instance) {
    injectDeviceVerificationInfoViewModelFactory(instance, deviceVerificationInfoViewModelFactoryProvider.get());
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  /**
   * Static so a component can inject this single field with a value it already holds.
   */
  public static void injectDeviceVerificationInfoViewModelFactory(
      DeviceVerificationInfoBottomSheet instance,
      DeviceVerificationInfoBottomSheetViewModel.Factory deviceVerificationInfoViewModelFactory) {
    instance.deviceVerificationInfoViewModelFactory = deviceVerificationInfoViewModelFactory;
  }

  public static void injectEpoxyController(DeviceVerificationInfoBottomSheet instance,
      DeviceVerificationInfoEpoxyController epoxyController) {
    instance.epoxyController = epoxyController;
  }
}
