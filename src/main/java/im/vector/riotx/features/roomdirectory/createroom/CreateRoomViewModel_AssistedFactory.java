/*
 * Builds a CreateRoomViewModel from a caller-supplied initial state plus a Session looked up only
 * when create() runs.
 */
package im.vector.riotx.features.roomdirectory.createroom;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateRoomViewModel_AssistedFactory implements CreateRoomViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public CreateRoomViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public CreateRoomViewModel create(CreateRoomViewState initialState) {
    // The Session is fetched per call, not at construction, so a view model gets the session
    // current at the time it is created.
    return new CreateRoomViewModel(initialState, session.get());
  }
}
