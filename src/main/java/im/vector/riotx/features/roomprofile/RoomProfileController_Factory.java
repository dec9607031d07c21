/*
 * Builds RoomProfileController objects for Dagger from three providers: string resources,
 * VectorPreferences and colors. get() takes one value from each provider and passes them to
 * newInstance, the single place the constructor is called.
 */
package im.vector.riotx.features.roomprofile;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class RoomProfileController_Factory implements Factory<RoomProfileController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<ColorProvider> colorProvider;

  public RoomProfileController_Factory(Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public RoomProfileController get() {
    // Queries the providers in constructor-argument order on every call, so each get() yields a
    // new controller. The dependencies inside it are shared only if the providers themselves
    // return shared objects.
    return newInstance(stringProvider.get(), vectorPreferencesProvider.get(), colorProvider.get());
  }

  public static RoomProfileController_Factory create(Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<ColorProvider> colorProvider) {
    return new RoomProfileController_Factory(stringProvider, vectorPreferencesProvider, colorProvider);
  }

  /**
   * Static, so a caller that already holds resolved values can build a controller without creating
   * a factory instance.
   */
  public static RoomProfileController newInstance(StringProvider stringProvider,
      VectorPreferences vectorPreferences, ColorProvider colorProvider) {
    return new RoomProfileController(stringProvider, vectorPreferences, colorProvider);
  }
}
