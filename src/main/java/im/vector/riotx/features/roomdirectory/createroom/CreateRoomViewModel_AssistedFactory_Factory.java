/*
 * Supplies CreateRoomViewModel_AssistedFactory instances, handing over the Session provider
 * unresolved so the assisted factory can fetch the session later, inside its own create().
 */
package im.vector.riotx.features.roomdirectory.createroom;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class CreateRoomViewModel_AssistedFactory_Factory implements Factory<CreateRoomViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public CreateRoomViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CreateRoomViewModel_AssistedFactory get() {
    // Passes the provider itself; CreateRoomViewModel_AssistedFactory keeps it and calls get()
    // only when a view model is created.
    return newInstance(sessionProvider);
  }

  public static CreateRoomViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new CreateRoomViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static CreateRoomViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider) {
    return new CreateRoomViewModel_AssistedFactory(sessionProvider);
  }
}
