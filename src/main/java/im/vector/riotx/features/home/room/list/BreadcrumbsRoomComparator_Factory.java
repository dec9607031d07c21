/*
 * Dagger factory for BreadcrumbsRoomComparator, which depends on a ChronologicalRoomComparator.
 * Unlike the no-argument factories, each create call returns a new factory object wrapping the
 * given provider.
 */
package im.vector.riotx.features.home.room.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreadcrumbsRoomComparator_Factory implements Factory<BreadcrumbsRoomComparator> {
  private final Provider<ChronologicalRoomComparator> chronologicalRoomComparatorProvider;

  public BreadcrumbsRoomComparator_Factory(
      Provider<ChronologicalRoomComparator> chronologicalRoomComparatorProvider) {
    this.chronologicalRoomComparatorProvider = chronologicalRoomComparatorProvider;
  }

  @Override
  public BreadcrumbsRoomComparator get() {
    // The provider is asked again on every get, so whether comparators share a
    // ChronologicalRoomComparator depends on that provider's scope.
    return newInstance(chronologicalRoomComparatorProvider.get());
  }

  public static BreadcrumbsRoomComparator_Factory create(
      Provider<ChronologicalRoomComparator> chronologicalRoomComparatorProvider) {
    return new BreadcrumbsRoomComparator_Factory(chronologicalRoomComparatorProvider);
  }

  public static BreadcrumbsRoomComparator newInstance(
      ChronologicalRoomComparator chronologicalRoomComparator) {
    return new BreadcrumbsRoomComparator(chronologicalRoomComparator);
  }
}
