/*
 * Creates RoomUploadsViewModel objects by combining the initial state passed to create with a
 * Session read from the injected provider during that same call.
 */
package im.vector.riotx.features.roomprofile.uploads;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomUploadsViewModel_AssistedFactory implements RoomUploadsViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public RoomUploadsViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public RoomUploadsViewModel create(RoomUploadsViewState initialState) {
    return new RoomUploadsViewModel(initialState, session.get());
  }
}
