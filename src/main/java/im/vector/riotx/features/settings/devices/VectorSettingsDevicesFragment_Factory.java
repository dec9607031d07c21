/*
 * Produces VectorSettingsDevicesFragment instances from a provider of the DevicesViewModel factory
 * and a provider of DevicesController. get() resolves both and passes them to newInstance, which
 * calls the fragment constructor. create wraps the two providers in a new factory.
 */
package im.vector.riotx.features.settings.devices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VectorSettingsDevicesFragment_Factory implements Factory<VectorSettingsDevicesFragment> {
  private final Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider;

  private final Provider<DevicesController> devicesControllerProvider;

  public VectorSettingsDevicesFragment_Factory(
      Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider,
      Provider<DevicesController> devicesControllerProvider) {
    this.devicesViewModelFactoryProvider = devicesViewModelFactoryProvider;
    this.devicesControllerProvider = devicesControllerProvider;
  }

  @Override
  public VectorSettingsDevicesFragment get() {
    // Only the view model factory is obtained here. No DevicesViewModel exists until something
    // calls that factory's create method with an initial state.
    return newInstance(devicesViewModelFactoryProvider.get(), devicesControllerProvider.get());
  }

  public static VectorSettingsDevicesFragment_Factory create(
      Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider,
      Provider<DevicesController> devicesControllerProvider) {
    return new VectorSettingsDevicesFragment_Factory(devicesViewModelFactoryProvider, devicesControllerProvider);
  }

  public static VectorSettingsDevicesFragment newInstance(
      DevicesViewModel.Factory devicesViewModelFactory, DevicesController devicesController) {
    return new VectorSettingsDevicesFragment(devicesViewModelFactory, devicesController);
  }
}
