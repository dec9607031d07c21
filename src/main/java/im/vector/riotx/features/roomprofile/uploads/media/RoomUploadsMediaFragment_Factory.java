/*
 * Builds RoomUploadsMediaFragment objects for Dagger. The factory holds a provider for the
 * UploadsMediaController and one for the DimensionConverter. Each get() call asks both providers
 * for a value and passes the two values to the fragment constructor through newInstance.
 */
package im.vector.riotx.features.roomprofile.uploads.media;

import dagger.internal.Factory;

import im.vector.riotx.core.utils.DimensionConverter;

import javax.inject.Provider;

public final class RoomUploadsMediaFragment_Factory implements Factory<RoomUploadsMediaFragment> {
  private final Provider<UploadsMediaController> controllerProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  public RoomUploadsMediaFragment_Factory(
      Provider<UploadsMediaController> controllerProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    this.controllerProvider = controllerProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
  }

  @Override
  public RoomUploadsMediaFragment get() {
    // The providers are asked only at call time, not when the factory is built, so each fragment
    // gets whatever the providers return at that moment. The controller is requested before the
    // converter.
    return newInstance(controllerProvider.get(), dimensionConverterProvider.get());
  }

  public static RoomUploadsMediaFragment_Factory create(
      Provider<UploadsMediaController> controllerProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    return new RoomUploadsMediaFragment_Factory(controllerProvider, dimensionConverterProvider);
  }

  /**
   * Callers that already hold concrete values can build the fragment here directly, with no
   * providers involved.
   */
  public static RoomUploadsMediaFragment newInstance(UploadsMediaController controller,
      DimensionConverter dimensionConverter) {
    return new RoomUploadsMediaFragment(controller, dimensionConverter);
  }
}
