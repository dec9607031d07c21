/*
 * Implements RoomListQuickActionsViewModel.Factory by pairing a caller-supplied
 * RoomListQuickActionsState with a Session read from the provider on each create call, so one
 * factory instance serves many view models.
 */
package im.vector.riotx.features.home.room.list.actions;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomListQuickActionsViewModel_AssistedFactory implements RoomListQuickActionsViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public RoomListQuickActionsViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public RoomListQuickActionsViewModel create(RoomListQuickActionsState viewState) {
    return new RoomListQuickActionsViewModel(viewState, session.get());
  }
}
