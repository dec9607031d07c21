/*
 * Implements RoomMemberListViewModel.Factory by joining an initial RoomMemberListViewState with a
 * member-summary comparator and a Session, both drawn from injected providers.
 */
package im.vector.riotx.features.roomprofile.members;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomMemberListViewModel_AssistedFactory implements RoomMemberListViewModel.Factory {
  private final Provider<RoomMemberSummaryComparator> roomMemberSummaryComparator;

  private final Provider<Session> session;

  @Inject
  public RoomMemberListViewModel_AssistedFactory(
      Provider<RoomMemberSummaryComparator> roomMemberSummaryComparator,
      Provider<Session> session) {
    this.roomMemberSummaryComparator = roomMemberSummaryComparator;
    this.session = session;
  }

  @Override
  public RoomMemberListViewModel create(RoomMemberListViewState initialState) {
    // Reads both providers inside create, so each view model gets its own comparator instance
    // whenever the comparator provider is unscoped. The Session is whatever the provider returns
    // at that moment.
    return new RoomMemberListViewModel(initialState, roomMemberSummaryComparator.get(), session.get());
  }
}
