/*
 * Supplies DeviceListEpoxyController instances from four providers stored at construction:
 * strings, colours, the dimension converter and the preferences. Each get() resolves every
 * provider once and passes the results to newInstance, which runs the controller constructor.
 * create() is the static way to build this factory. newInstance() can be called directly when the
 * four dependencies are already at hand.
 */
package im.vector.riotx.features.roommemberprofile.devices;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class DeviceListEpoxyController_Factory implements Factory<DeviceListEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public DeviceListEpoxyController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public DeviceListEpoxyController get() {
    // Providers are resolved on every call, in the order the constructor expects. Whether two
    // controllers share a preferences or converter object depends on each binding.
    return newInstance(stringProvider.get(), colorProvider.get(), dimensionConverterProvider.get(), vectorPreferencesProvider.get());
  }

  public static DeviceListEpoxyController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new DeviceListEpoxyController_Factory(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
  }

  public static DeviceListEpoxyController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, DimensionConverter dimensionConverter,
      VectorPreferences vectorPreferences) {
    // The argument order matters. It must stay StringProvider, ColorProvider, DimensionConverter,
    // VectorPreferences to match the controller constructor, so a change to that constructor means
    // changing this call, get() and create() together.
    return new DeviceListEpoxyController(stringProvider, colorProvider, dimensionConverter, vectorPreferences);
  }
}
