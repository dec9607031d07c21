/*
 * Lets Dagger construct RoomMemberListViewModel_AssistedFactory. It forwards the comparator and
 * Session providers themselves instead of their values, since the assisted factory resolves them
 * only when a view model is requested.
 */
package im.vector.riotx.features.roomprofile.members;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class RoomMemberListViewModel_AssistedFactory_Factory implements Factory<RoomMemberListViewModel_AssistedFactory> {
  private final Provider<RoomMemberSummaryComparator> roomMemberSummaryComparatorProvider;

  private final Provider<Session> sessionProvider;

  public RoomMemberListViewModel_AssistedFactory_Factory(
      Provider<RoomMemberSummaryComparator> roomMemberSummaryComparatorProvider,
      Provider<Session> sessionProvider) {
    this.roomMemberSummaryComparatorProvider = roomMemberSummaryComparatorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomMemberListViewModel_AssistedFactory get() {
    // The providers pass through without get(), so no comparator or Session is created when the
    // assisted factory itself is built.
    return newInstance(roomMemberSummaryComparatorProvider, sessionProvider);
  }

  public static RoomMemberListViewModel_AssistedFactory_Factory create(
      Provider<RoomMemberSummaryComparator> roomMemberSummaryComparatorProvider,
      Provider<Session> sessionProvider) {
    return new RoomMemberListViewModel_AssistedFactory_Factory(roomMemberSummaryComparatorProvider, sessionProvider);
  }

  public static RoomMemberListViewModel_AssistedFactory newInstance(
      Provider<RoomMemberSummaryComparator> roomMemberSummaryComparatorProvider,
      Provider<Session> sessionProvider) {
    return new RoomMemberListViewModel_AssistedFactory(roomMemberSummaryComparatorProvider, sessionProvider);
  }
}
