/*
 * Supplies CreateDirectRoomViewModel_AssistedFactory and passes it the session Provider itself
 * rather than a resolved Session. The session is therefore looked up only when
 * create(initialState) runs, once per view model, not once when this get() is called.
 */
package im.vector.riotx.features.createdirect;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class CreateDirectRoomViewModel_AssistedFactory_Factory implements Factory<CreateDirectRoomViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public CreateDirectRoomViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CreateDirectRoomViewModel_AssistedFactory get() {
    // Passing sessionProvider.get() here instead would not match the assisted factory's
    // constructor, which expects a Provider.
    return newInstance(sessionProvider);
  }

  public static CreateDirectRoomViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new CreateDirectRoomViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static CreateDirectRoomViewModel_AssistedFactory newInstance(
      Provider<Session> session) {
    return new CreateDirectRoomViewModel_AssistedFactory(session);
  }
}
