/*
 * Fills the requireActiveMembershipViewModelFactory field of a RoomDetailActivity whose instance
 * was created elsewhere. injectMembers resolves the stored provider and hands the value to the
 * static helper, which does a plain field assignment.
 */
package im.vector.riotx.features.home.room.detail;

import dagger.MembersInjector;

import im.vector.riotx.features.room.RequireActiveMembershipViewModel;

import javax.inject.Provider;

public final class RoomDetailActivity_MembersInjector implements MembersInjector<RoomDetailActivity> {
  private final Provider<RequireActiveMembershipViewModel.Factory> requireActiveMembershipViewModelFactoryProvider;

  public RoomDetailActivity_MembersInjector(
      Provider<RequireActiveMembershipViewModel.Factory> requireActiveMembershipViewModelFactoryProvider) {
    this.requireActiveMembershipViewModelFactoryProvider = requireActiveMembershipViewModelFactoryProvider;
  }

  public static MembersInjector<RoomDetailActivity> create(
      Provider<RequireActiveMembershipViewModel.Factory> requireActiveMembershipViewModelFactoryProvider) {
    return new RoomDetailActivity_MembersInjector(requireActiveMembershipViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RoomDetailActivity instance) {
    // The provider is queried on every call. Whether two activities get the same factory object
    // depends on that provider's scope.
    injectRequireActiveMembershipViewModelFactory(instance, requireActiveMembershipViewModelFactoryProvider.get());
  }

  public static void injectRequireActiveMembershipViewModelFactory(RoomDetailActivity instance,
      RequireActiveMembershipViewModel.Factory requireActiveMembershipViewModelFactory) {
    // Overwrites any value already in the field, and makes no null check.
    instance.requireActiveMembershipViewModelFactory = requireActiveMembershipViewModelFactory;
  }
}
