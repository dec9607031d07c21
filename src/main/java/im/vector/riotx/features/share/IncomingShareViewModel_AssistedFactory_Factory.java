/*
 * Produces IncomingShareViewModel_AssistedFactory objects through Dagger's Factory interface.
 * Unlike the plain factories, get() passes the stored providers themselves, not resolved values,
 * to newInstance, so the Session and comparator are looked up later, inside the assisted factory's
 * create(). Building this factory or the assisted factory therefore never touches a Session.
 */
package im.vector.riotx.features.share;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.features.home.room.list.BreadcrumbsRoomComparator;

import javax.inject.Provider;

public final class IncomingShareViewModel_AssistedFactory_Factory implements Factory<IncomingShareViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<BreadcrumbsRoomComparator> breadcrumbsRoomComparatorProvider;

  public IncomingShareViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider,
      Provider<BreadcrumbsRoomComparator> breadcrumbsRoomComparatorProvider) {
    this.sessionProvider = sessionProvider;
    this.breadcrumbsRoomComparatorProvider = breadcrumbsRoomComparatorProvider;
  }

  @Override
  public IncomingShareViewModel_AssistedFactory get() {
    // The providers are forwarded unresolved; calling get() here would fix one Session per
    // assisted factory instead of resolving it per view model.
    return newInstance(sessionProvider, breadcrumbsRoomComparatorProvider);
  }

  public static IncomingShareViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider,
      Provider<BreadcrumbsRoomComparator> breadcrumbsRoomComparatorProvider) {
    return new IncomingShareViewModel_AssistedFactory_Factory(sessionProvider, breadcrumbsRoomComparatorProvider);
  }

  public static IncomingShareViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider,
      Provider<BreadcrumbsRoomComparator> breadcrumbsRoomComparatorProvider) {
    // Constructs a new assisted factory on every call; the providers are shared between all
    // instances built from this factory.
    return new IncomingShareViewModel_AssistedFactory(sessionProvider, breadcrumbsRoomComparatorProvider);
  }
}
