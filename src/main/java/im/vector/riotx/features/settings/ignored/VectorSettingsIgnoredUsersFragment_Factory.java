/*
 * Creates VectorSettingsIgnoredUsersFragment from two providers, one for the view model's Factory
 * and one for the controller. The constructor stores both providers. get() resolves them and
 * passes the results to newInstance, which calls the fragment constructor. create and newInstance
 * are static entry points that let callers build the factory or the fragment without going through
 * get().
 */
package im.vector.riotx.features.settings.ignored;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VectorSettingsIgnoredUsersFragment_Factory implements Factory<VectorSettingsIgnoredUsersFragment> {
  private final Provider<IgnoredUsersViewModel.Factory> ignoredUsersViewModelFactoryProvider;

  private final Provider<IgnoredUsersController> ignoredUsersControllerProvider;

  public VectorSettingsIgnoredUsersFragment_Factory(
      Provider<IgnoredUsersViewModel.Factory> ignoredUsersViewModelFactoryProvider,
      Provider<IgnoredUsersController> ignoredUsersControllerProvider) {
    this.ignoredUsersViewModelFactoryProvider = ignoredUsersViewModelFactoryProvider;
    this.ignoredUsersControllerProvider = ignoredUsersControllerProvider;
  }

  @Override
  public VectorSettingsIgnoredUsersFragment get() {
    // Both providers are read on every call, the view model factory first, so each new fragment
    // gets whatever instances the providers hand out at that time.
    return newInstance(ignoredUsersViewModelFactoryProvider.get(), ignoredUsersControllerProvider.get());
  }

  public static VectorSettingsIgnoredUsersFragment_Factory create(
      Provider<IgnoredUsersViewModel.Factory> ignoredUsersViewModelFactoryProvider,
      Provider<IgnoredUsersController> ignoredUsersControllerProvider) {
    return new VectorSettingsIgnoredUsersFragment_Factory(ignoredUsersViewModelFactoryProvider, ignoredUsersControllerProvider);
  }

  /**
   * Takes resolved instances rather than providers, so the caller decides where the factory and
   * the controller come from.
   */
  public static VectorSettingsIgnoredUsersFragment newInstance(
      IgnoredUsersViewModel.Factory ignoredUsersViewModelFactory,
      IgnoredUsersController ignoredUsersController) {
    return new VectorSettingsIgnoredUsersFragment(ignoredUsersViewModelFactory, ignoredUsersController);
  }
}
