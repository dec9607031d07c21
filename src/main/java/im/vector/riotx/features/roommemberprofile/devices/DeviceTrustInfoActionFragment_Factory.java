/*
 * Supplies DeviceTrustInfoActionFragment instances from two providers stored at construction: a
 * dimension converter and a DeviceTrustInfoEpoxyController. Each get() resolves both and passes
 * them to newInstance, which calls the fragment constructor. create() builds the factory itself.
 */
package im.vector.riotx.features.roommemberprofile.devices;

import dagger.internal.Factory;

import im.vector.riotx.core.utils.DimensionConverter;

import javax.inject.Provider;

public final class DeviceTrustInfoActionFragment_Factory implements Factory<DeviceTrustInfoActionFragment> {
  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<DeviceTrustInfoEpoxyController> epoxyControllerProvider;

  public DeviceTrustInfoActionFragment_Factory(
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<DeviceTrustInfoEpoxyController> epoxyControllerProvider) {
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  @Override
  public DeviceTrustInfoActionFragment get() {
    // Both providers are asked on every call, converter first, so each call returns a new
    // fragment. Whether that fragment shares its controller with another depends on the controller
    // provider's binding.
    return newInstance(dimensionConverterProvider.get(), epoxyControllerProvider.get());
  }

  public static DeviceTrustInfoActionFragment_Factory create(
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<DeviceTrustInfoEpoxyController> epoxyControllerProvider) {
    return new DeviceTrustInfoActionFragment_Factory(dimensionConverterProvider, epoxyControllerProvider);
  }

  public static DeviceTrustInfoActionFragment newInstance(DimensionConverter dimensionConverter,
      DeviceTrustInfoEpoxyController epoxyController) {
    return new DeviceTrustInfoActionFragment(dimensionConverter, epoxyController);
  }
}
