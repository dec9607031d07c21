/*
 * Builds CrossSigningEpoxyController instances for Dagger by taking a StringProvider,
 * ColorProvider, DimensionConverter and VectorPreferences from four Providers and passing them to
 * the controller's constructor. create wraps the providers once. Each get call then resolves every
 * provider afresh and hands the results to newInstance, which is the single place the constructor
 * is called. Nothing is cached here, so every get builds a new controller; its dependencies are
 * shared only if the supplied providers scope them that way.
 */
package im.vector.riotx.features.settings.crosssigning;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class CrossSigningEpoxyController_Factory implements Factory<CrossSigningEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public CrossSigningEpoxyController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider, Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public CrossSigningEpoxyController get() {
    // Resolves the providers in constructor-parameter order on every call, so each get returns a
    // new controller even when the dependencies are singletons.
    return newInstance(stringProvider.get(), colorProvider.get(), dimensionConverterProvider.get(), vectorPreferencesProvider.get());
  }

  public static CrossSigningEpoxyController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider, Provider<DimensionConverter> dimensionConverterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new CrossSigningEpoxyController_Factory(stringProvider, colorProvider, dimensionConverterProvider, vectorPreferencesProvider);
  }

  /**
   * Static so callers that already hold resolved dependencies can build a controller without going
   * through any Provider.
   */
  public static CrossSigningEpoxyController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, DimensionConverter dimensionConverter,
      VectorPreferences vectorPreferences) {
    return new CrossSigningEpoxyController(stringProvider, colorProvider, dimensionConverter, vectorPreferences);
  }
}
