/*
 * Creates a RoomDirectoryViewModel from a PublicRoomsViewState given by the caller, taking the
 * Session from the injected provider.
 */
package im.vector.riotx.features.roomdirectory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomDirectoryViewModel_AssistedFactory implements RoomDirectoryViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public RoomDirectoryViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public RoomDirectoryViewModel create(PublicRoomsViewState initialState) {
    // The session is looked up on each create call rather than when the factory is built.
    return new RoomDirectoryViewModel(initialState, session.get());
  }
}
