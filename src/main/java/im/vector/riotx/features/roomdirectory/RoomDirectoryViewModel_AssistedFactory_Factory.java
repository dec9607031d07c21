/*
 * Supplies a RoomDirectoryViewModel_AssistedFactory on request by handing it the stored Session
 * provider. The provider itself is passed on rather than a resolved Session, so building the
 * assisted factory does not require a session to exist yet.
 */
package im.vector.riotx.features.roomdirectory;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class RoomDirectoryViewModel_AssistedFactory_Factory implements Factory<RoomDirectoryViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public RoomDirectoryViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomDirectoryViewModel_AssistedFactory get() {
    // Passes the Provider object instead of calling its get(), so no Session is looked up at this
    // point.
    return newInstance(sessionProvider);
  }

  public static RoomDirectoryViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new RoomDirectoryViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static RoomDirectoryViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider) {
    return new RoomDirectoryViewModel_AssistedFactory(sessionProvider);
  }
}
