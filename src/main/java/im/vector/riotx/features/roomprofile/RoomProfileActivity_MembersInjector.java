/*
 * Sets a view-model factory on an existing RoomProfileActivity by assigning a field rather than by
 * passing it to a constructor. injectMembers asks the held Provider for a factory and hands it to
 * the static inject method, which does the actual write.
 */
package im.vector.riotx.features.roomprofile;

import dagger.MembersInjector;

import im.vector.riotx.features.room.RequireActiveMembershipViewModel;

import javax.inject.Provider;

public final class RoomProfileActivity_MembersInjector implements MembersInjector<RoomProfileActivity> {
  private final Provider<RequireActiveMembershipViewModel.Factory> requireActiveMembershipViewModelFactoryProvider;

  public RoomProfileActivity_MembersInjector(
      Provider<RequireActiveMembershipViewModel.Factory> requireActiveMembershipViewModelFactoryProvider) {
    this.requireActiveMembershipViewModelFactoryProvider = requireActiveMembershipViewModelFactoryProvider;
  }

  public static MembersInjector<RoomProfileActivity> create(
      Provider<RequireActiveMembershipViewModel.Factory> requireActiveMembershipViewModelFactoryProvider) {
    return new RoomProfileActivity_MembersInjector(requireActiveMembershipViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RoomProfileActivity instance) {
    // Calls get() afresh on every injection, so each activity receives whatever the provider
    // returns at that moment. Injecting the same instance twice overwrites the field.
    injectRequireActiveMembershipViewModelFactory(instance, requireActiveMembershipViewModelFactoryProvider.get());
  }

  public static void injectRequireActiveMembershipViewModelFactory(RoomProfileActivity instance,
      RequireActiveMembershipViewModel.Factory requireActiveMembershipViewModelFactory) {
    // Writes the field directly, so it must be reachable from this package. Nothing here rejects a
    // null factory.
    instance.requireActiveMembershipViewModelFactory = requireActiveMembershipViewModelFactory;
  }
}
