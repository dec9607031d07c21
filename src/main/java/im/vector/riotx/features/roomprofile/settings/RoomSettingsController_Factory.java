/*
 * Builds RoomSettingsController objects for Dagger. The constructor stores the two providers. Each
 * get() then pulls one StringProvider and one ColorProvider from them and passes both to
 * newInstance, which calls the controller's constructor.
 */
package im.vector.riotx.features.roomprofile.settings;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class RoomSettingsController_Factory implements Factory<RoomSettingsController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public RoomSettingsController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public RoomSettingsController get() {
    // The providers are read here rather than in the constructor, so each call uses whatever they
    // supply at that moment, and each call returns a new controller.
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  public static RoomSettingsController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    return new RoomSettingsController_Factory(stringProvider, colorProvider);
  }

  public static RoomSettingsController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new RoomSettingsController(stringProvider, colorProvider);
  }
}
