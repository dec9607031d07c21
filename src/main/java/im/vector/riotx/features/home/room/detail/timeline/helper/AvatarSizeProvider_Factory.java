/*
 * Supplies AvatarSizeProvider objects whose only dependency is a DimensionConverter. create stores
 * the DimensionConverter provider, and each get() reads it and builds a new AvatarSizeProvider
 * through newInstance.
 */
package im.vector.riotx.features.home.room.detail.timeline.helper;

import dagger.internal.Factory;

import im.vector.riotx.core.utils.DimensionConverter;

import javax.inject.Provider;

public final class AvatarSizeProvider_Factory implements Factory<AvatarSizeProvider> {
  private final Provider<DimensionConverter> dimensionConverterProvider;

  public AvatarSizeProvider_Factory(Provider<DimensionConverter> dimensionConverterProvider) {
    this.dimensionConverterProvider = dimensionConverterProvider;
  }

  @Override
  public AvatarSizeProvider get() {
    // Makes one provider lookup per call and passes the result straight to the AvatarSizeProvider
    // constructor.
    return newInstance(dimensionConverterProvider.get());
  }

  public static AvatarSizeProvider_Factory create(
      Provider<DimensionConverter> dimensionConverterProvider) {
    return new AvatarSizeProvider_Factory(dimensionConverterProvider);
  }

  public static AvatarSizeProvider newInstance(DimensionConverter dimensionConverter) {
    return new AvatarSizeProvider(dimensionConverter);
  }
}
