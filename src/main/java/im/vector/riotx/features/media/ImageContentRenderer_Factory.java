/*
 * Builds ImageContentRenderer objects from two dependencies, an ActiveSessionHolder and a
 * DimensionConverter, each held as a provider. get pulls one value from each provider and passes
 * both to newInstance, which calls the constructor. create is a static wrapper around the
 * constructor.
 */
package im.vector.riotx.features.media;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.utils.DimensionConverter;

import javax.inject.Provider;

public final class ImageContentRenderer_Factory implements Factory<ImageContentRenderer> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  public ImageContentRenderer_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
  }

  @Override
  public ImageContentRenderer get() {
    // Providers are queried only here, at build time, so whether renderers share dependencies or
    // get fresh ones depends on how those providers are bound.
    return newInstance(activeSessionHolderProvider.get(), dimensionConverterProvider.get());
  }

  public static ImageContentRenderer_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    return new ImageContentRenderer_Factory(activeSessionHolderProvider, dimensionConverterProvider);
  }

  public static ImageContentRenderer newInstance(ActiveSessionHolder activeSessionHolder,
      DimensionConverter dimensionConverter) {
    return new ImageContentRenderer(activeSessionHolder, dimensionConverter);
  }
}
