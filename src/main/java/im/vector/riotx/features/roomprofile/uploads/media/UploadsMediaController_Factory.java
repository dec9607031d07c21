/*
 * Builds UploadsMediaController objects for Dagger. The factory stores four providers: error
 * formatter, image renderer, string provider and dimension converter. Each get() call asks each
 * provider for one value and passes the four values to the controller constructor through
 * newInstance.
 */
package im.vector.riotx.features.roomprofile.uploads.media;

import dagger.internal.Factory;

import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.media.ImageContentRenderer;

import javax.inject.Provider;

public final class UploadsMediaController_Factory implements Factory<UploadsMediaController> {
  private final Provider<ErrorFormatter> errorFormatterProvider;

  private final Provider<ImageContentRenderer> imageContentRendererProvider;

  /**
   * Despite its name, this field is a Provider that supplies StringProvider values, like the other
   * three fields.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  public UploadsMediaController_Factory(Provider<ErrorFormatter> errorFormatterProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<StringProvider> stringProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    this.errorFormatterProvider = errorFormatterProvider;
    this.imageContentRendererProvider = imageContentRendererProvider;
    this.stringProvider = stringProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
  }

  @Override
  public UploadsMediaController get() {
    // The four values are requested in constructor order, each at the moment a controller is built
    // rather than when the factory is created.
    return newInstance(errorFormatterProvider.get(), imageContentRendererProvider.get(), stringProvider.get(), dimensionConverterProvider.get());
  }

  public static UploadsMediaController_Factory create(
      Provider<ErrorFormatter> errorFormatterProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<StringProvider> stringProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    // This static method creates the factory from four providers and behaves the same as the
    // public constructor.
    return new UploadsMediaController_Factory(errorFormatterProvider, imageContentRendererProvider, stringProvider, dimensionConverterProvider);
  }

  /**
   * This builds a controller from four values the caller already holds, skipping the providers.
   * The arguments must be given in the constructor's order.
   */
  public static UploadsMediaController newInstance(ErrorFormatter errorFormatter,
      ImageContentRenderer imageContentRenderer, StringProvider stringProvider,
      DimensionConverter dimensionConverter) {
    return new UploadsMediaController(errorFormatter, imageContentRenderer, stringProvider, dimensionConverter);
  }
}
