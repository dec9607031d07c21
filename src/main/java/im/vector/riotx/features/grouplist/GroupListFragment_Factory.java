/*
 * Builds GroupListFragment objects from two providers. Each call to get takes a
 * GroupListViewModel.Factory and a GroupSummaryController from the providers and passes them to
 * newInstance, which calls the fragment constructor. create only wraps the providers and fetches
 * nothing.
 */
package im.vector.riotx.features.grouplist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupListFragment_Factory implements Factory<GroupListFragment> {
  private final Provider<GroupListViewModel.Factory> groupListViewModelFactoryProvider;

  private final Provider<GroupSummaryController> groupControllerProvider;

  public GroupListFragment_Factory(
      Provider<GroupListViewModel.Factory> groupListViewModelFactoryProvider,
      Provider<GroupSummaryController> groupControllerProvider) {
    this.groupListViewModelFactoryProvider = groupListViewModelFactoryProvider;
    this.groupControllerProvider = groupControllerProvider;
  }

  @Override
  public GroupListFragment get() {
    // Both providers are read on every call, so each fragment gets whatever its providers return
    // at that moment.
    return newInstance(groupListViewModelFactoryProvider.get(), groupControllerProvider.get());
  }

  public static GroupListFragment_Factory create(
      Provider<GroupListViewModel.Factory> groupListViewModelFactoryProvider,
      Provider<GroupSummaryController> groupControllerProvider) {
    return new GroupListFragment_Factory(groupListViewModelFactoryProvider, groupControllerProvider);
  }

  public static GroupListFragment newInstance(GroupListViewModel.Factory groupListViewModelFactory,
      GroupSummaryController groupController) {
    return new GroupListFragment(groupListViewModelFactory, groupController);
  }
}
