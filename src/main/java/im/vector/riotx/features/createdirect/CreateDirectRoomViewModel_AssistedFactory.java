/*
 * Builds CreateDirectRoomViewModel from an initial state supplied by the caller plus a session.
 * create() fetches the session from the provider on each call, so every view model gets the
 * session the provider returns at that moment.
 */
package im.vector.riotx.features.createdirect;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateDirectRoomViewModel_AssistedFactory implements CreateDirectRoomViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public CreateDirectRoomViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public CreateDirectRoomViewModel create(CreateDirectRoomViewState initialState) {
    return new CreateDirectRoomViewModel(initialState, session.get());
  }
}
