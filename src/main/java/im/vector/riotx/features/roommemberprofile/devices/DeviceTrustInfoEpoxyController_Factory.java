/*
 * Supplies DeviceTrustInfoEpoxyController instances from four stored providers: strings, colours,
 * a dimension converter and preferences. Each get() resolves every provider once and hands the
 * results to newInstance, which calls the controller constructor. create() is the static entry
 * point that builds the factory. newInstance() lets a caller skip the providers when it already
 * holds the four objects.
 */
package im.vector.riotx.features.roommemberprofile.devices;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class DeviceTrustInfoEpoxyController_Factory implements Factory<DeviceTrustInfoEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public DeviceTrustInfoEpoxyController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public DeviceTrustInfoEpoxyController get() {
    // Resolution happens per call, so the controller reflects what each provider returns at the
    // moment it is built. Nothing is cached in this factory.
    return newInstance(stringProvider.get(), colorProvider.get(), dimensionConverterProvider.get(), vectorPreferencesProvider.get());
  }

  public static DeviceTrustInfoEpoxyController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new DeviceTrustInfoEpoxyController_Factory(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
  }

  public static DeviceTrustInfoEpoxyController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, DimensionConverter dimensionConverter,
      VectorPreferences vectorPreferences) {
    // The arguments follow the constructor order StringProvider, ColorProvider,
    // DimensionConverter, VectorPreferences. If the controller constructor changes, this call,
    // get() and create() must change together.
    return new DeviceTrustInfoEpoxyController(stringProvider, colorProvider, dimensionConverter, vectorPreferences);
  }
}
