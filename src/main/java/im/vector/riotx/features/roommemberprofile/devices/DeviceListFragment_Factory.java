/*
 * Supplies DeviceListFragment instances from a dimension-converter provider and an
 * epoxy-controller provider. Each get() resolves both and passes them to newInstance.
 */
package im.vector.riotx.features.roommemberprofile.devices;

import dagger.internal.Factory;

import im.vector.riotx.core.utils.DimensionConverter;

import javax.inject.Provider;

public final class DeviceListFragment_Factory implements Factory<DeviceListFragment> {
  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<DeviceListEpoxyController> epoxyControllerProvider;

  public DeviceListFragment_Factory(Provider<DimensionConverter> dimensionConverterProvider,
      Provider<DeviceListEpoxyController> epoxyControllerProvider) {
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  @Override
  public DeviceListFragment get() {
    // A new fragment is built on every call. Whether it gets a new DeviceListEpoxyController
    // depends on how that provider is bound.
    return newInstance(dimensionConverterProvider.get(), epoxyControllerProvider.get());
  }

  public static DeviceListFragment_Factory create(
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<DeviceListEpoxyController> epoxyControllerProvider) {
    return new DeviceListFragment_Factory(dimensionConverterProvider, epoxyControllerProvider);
  }

  public static DeviceListFragment newInstance(DimensionConverter dimensionConverter,
      DeviceListEpoxyController epoxyController) {
    // The order is converter first, then controller, which matches the fragment constructor.
    return new DeviceListFragment(dimensionConverter, epoxyController);
  }
}
