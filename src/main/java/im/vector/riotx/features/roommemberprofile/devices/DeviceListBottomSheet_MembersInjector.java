/*
 * Sets the viewModelFactory field on a DeviceListBottomSheet that already exists. injectMembers
 * resolves the stored provider, and the static injectViewModelFactory performs the assignment.
 */
package im.vector.riotx.features.roommemberprofile.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListBottomSheet_MembersInjector implements MembersInjector<DeviceListBottomSheet> {
  private final Provider<DeviceListBottomSheetViewModel.Factory> viewModelFactoryProvider;

  public DeviceListBottomSheet_MembersInjector(
      Provider<DeviceListBottomSheetViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeviceListBottomSheet> create(
      Provider<DeviceListBottomSheetViewModel.Factory> viewModelFactoryProvider) {
    return new DeviceListBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeviceListBottomSheet instance) {
    // The provider is asked on each injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DeviceListBottomSheet instance,
      DeviceListBottomSheetViewModel.Factory viewModelFactory) {
    // This is a direct write from a class in the same package, so the field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
