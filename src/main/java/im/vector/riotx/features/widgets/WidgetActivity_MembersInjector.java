/*
 * Fills two factory fields on a WidgetActivity that already exists. injectMembers takes a
 * WidgetViewModel.Factory and a RoomWidgetPermissionViewModel.Factory from its two held providers.
 * It writes each one through its own static inject method. Those methods are public and static, so
 * a caller can set either field alone with a value it supplies. Nothing here creates the activity;
 * it must already exist when injectMembers runs.
 */
package im.vector.riotx.features.widgets;

import dagger.MembersInjector;

import im.vector.riotx.features.widgets.permissions.RoomWidgetPermissionViewModel;

import javax.inject.Provider;

public final class WidgetActivity_MembersInjector implements MembersInjector<WidgetActivity> {
  private final Provider<WidgetViewModel.Factory> viewModelFactoryProvider;

  private final Provider<RoomWidgetPermissionViewModel.Factory> permissionsViewModelFactoryProvider;

  public WidgetActivity_MembersInjector(
      Provider<WidgetViewModel.Factory> viewModelFactoryProvider,
      Provider<RoomWidgetPermissionViewModel.Factory> permissionsViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionsViewModelFactoryProvider = permissionsViewModelFactoryProvider;
  }

  public static MembersInjector<WidgetActivity> create(
      Provider<WidgetViewModel.Factory> viewModelFactoryProvider,
      Provider<RoomWidgetPermissionViewModel.Factory> permissionsViewModelFactoryProvider) {
    return new WidgetActivity_MembersInjector(viewModelFactoryProvider, permissionsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WidgetActivity instance) {
    // The view-model factory is set first and the permissions factory second, and each provider is
    // asked once per injection. A failure in the first lookup leaves the second field unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPermissionsViewModelFactory(instance, permissionsViewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WidgetActivity instance,
      WidgetViewModel.Factory viewModelFactory) {
    // Plain field write, so viewModelFactory must not be private on WidgetActivity.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPermissionsViewModelFactory(WidgetActivity instance,
      RoomWidgetPermissionViewModel.Factory permissionsViewModelFactory) {
    // Same rule as above: permissionsViewModelFactory is written directly and needs package
    // visibility.
    instance.permissionsViewModelFactory = permissionsViewModelFactory;
  }
}
