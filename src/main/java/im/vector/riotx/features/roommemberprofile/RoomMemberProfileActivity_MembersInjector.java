/*
 * Fills the requireActiveMembershipViewModelFactory field of a RoomMemberProfileActivity that has
 * already been constructed, rather than building a new one. create() wraps the provider,
 * injectMembers() resolves it, and the static injectRequireActiveMembershipViewModelFactory writes
 * the field. That static method can also be called on its own with a factory the caller already
 * holds.
 */
package im.vector.riotx.features.roommemberprofile;

import dagger.MembersInjector;

import im.vector.riotx.features.room.RequireActiveMembershipViewModel;

import javax.inject.Provider;

public final class RoomMemberProfileActivity_MembersInjector implements MembersInjector<RoomMemberProfileActivity> {
  private final Provider<RequireActiveMembershipViewModel.Factory> requireActiveMembershipViewModelFactoryProvider;

  public RoomMemberProfileActivity_MembersInjector(
      Provider<RequireActiveMembershipViewModel.Factory> requireActiveMembershipViewModelFactoryProvider) {
    this.requireActiveMembershipViewModelFactoryProvider = requireActiveMembershipViewModelFactoryProvider;
  }

  public static MembersInjector<RoomMemberProfileActivity> create(
      Provider<RequireActiveMembershipViewModel.Factory> requireActiveMembershipViewModelFactoryProvider) {
    return new RoomMemberProfileActivity_MembersInjector(requireActiveMembershipViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RoomMemberProfileActivity instance) {
    // The provider is asked on every call, so injecting the same activity twice may store a
    // different factory object, depending on the binding.
    injectRequireActiveMembershipViewModelFactory(instance, requireActiveMembershipViewModelFactoryProvider.get());
  }

  public static void injectRequireActiveMembershipViewModelFactory(
      RoomMemberProfileActivity instance,
      RequireActiveMembershipViewModel.Factory requireActiveMembershipViewModelFactory) {
    // This writes the field directly, so the field must not be private, since it is reached from
    // another class in the same package.
    instance.requireActiveMembershipViewModelFactory = requireActiveMembershipViewModelFactory;
  }
}
