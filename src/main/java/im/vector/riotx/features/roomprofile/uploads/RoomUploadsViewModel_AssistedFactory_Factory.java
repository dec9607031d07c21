/*
 * Gives Dagger a way to build RoomUploadsViewModel_AssistedFactory. get() forwards the stored
 * Session provider unresolved to newInstance, so the Session is only looked up later, inside the
 * assisted factory's create.
 */
package im.vector.riotx.features.roomprofile.uploads;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class RoomUploadsViewModel_AssistedFactory_Factory implements Factory<RoomUploadsViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public RoomUploadsViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomUploadsViewModel_AssistedFactory get() {
    // No Session is read here; each create on the resulting factory reads it instead.
    return newInstance(sessionProvider);
  }

  public static RoomUploadsViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new RoomUploadsViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static RoomUploadsViewModel_AssistedFactory newInstance(Provider<Session> sessionProvider) {
    return new RoomUploadsViewModel_AssistedFactory(sessionProvider);
  }
}
