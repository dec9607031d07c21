/*
 * Lets callers build a RoomPreviewViewModel from only its initial state, while the Session comes
 * from the injected provider.
 */
package im.vector.riotx.features.roomdirectory.roompreview;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomPreviewViewModel_AssistedFactory implements RoomPreviewViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public RoomPreviewViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public RoomPreviewViewModel create(RoomPreviewViewState initialState) {
    // The Session is looked up on every create call rather than at injection time.
    return new RoomPreviewViewModel(initialState, session.get());
  }
}
