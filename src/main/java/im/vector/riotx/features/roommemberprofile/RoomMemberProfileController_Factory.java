/*
 * Supplies RoomMemberProfileController instances from three providers stored at construction:
 * strings, colours and the session. Each get() resolves all three and hands them to newInstance,
 * which runs the controller constructor. create() is the static way to build the factory itself.
 */
package im.vector.riotx.features.roommemberprofile;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class RoomMemberProfileController_Factory implements Factory<RoomMemberProfileController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<Session> sessionProvider;

  public RoomMemberProfileController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider, Provider<Session> sessionProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomMemberProfileController get() {
    // Dependencies are resolved when the controller is built, not when this factory is built. The
    // argument order must match the controller constructor: StringProvider, ColorProvider, then
    // Session.
    return newInstance(stringProvider.get(), colorProvider.get(), sessionProvider.get());
  }

  public static RoomMemberProfileController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<Session> sessionProvider) {
    return new RoomMemberProfileController_Factory(stringProvider, colorProvider, sessionProvider);
  }

  public static RoomMemberProfileController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, Session session) {
    return new RoomMemberProfileController(stringProvider, colorProvider, session);
  }
}
