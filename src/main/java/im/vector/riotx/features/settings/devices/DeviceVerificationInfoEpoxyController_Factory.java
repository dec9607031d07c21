/*
 * Builds DeviceVerificationInfoEpoxyController objects for Dagger. The constructor stores three
 * providers, and get() asks each one for a value and passes the values to newInstance, which calls
 * the controller constructor. create is the static way to wrap the providers in a factory.
 * newInstance can also be called directly with values already in hand.
 */
package im.vector.riotx.features.settings.devices;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class DeviceVerificationInfoEpoxyController_Factory implements Factory<DeviceVerificationInfoEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<Session> sessionProvider;

  public DeviceVerificationInfoEpoxyController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider, Provider<Session> sessionProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DeviceVerificationInfoEpoxyController get() {
    // Each provider is queried on every call. Whether the controller shares its string, color or
    // session objects with other users depends on how those bindings are scoped.
    return newInstance(stringProvider.get(), colorProvider.get(), sessionProvider.get());
  }

  public static DeviceVerificationInfoEpoxyController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<Session> sessionProvider) {
    return new DeviceVerificationInfoEpoxyController_Factory(stringProvider, colorProvider, sessionProvider);
  }

  public static DeviceVerificationInfoEpoxyController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, Session session) {
    return new DeviceVerificationInfoEpoxyController(stringProvider, colorProvider, session);
  }
}
