/*
 * Builds HomeDetailFragment for Dagger through its constructor, so the fragment gets its
 * view-model factory, avatar renderer and popup alert manager when it is created rather than by
 * field injection. The three providers are stored unresolved. get() resolves all three in argument
 * order on every call and builds a new fragment, while newInstance() accepts values that are
 * already resolved. create() only wraps the constructor.
 */
package im.vector.riotx.features.home;

import dagger.internal.Factory;

import im.vector.riotx.features.popup.PopupAlertManager;

import javax.inject.Provider;

public final class HomeDetailFragment_Factory implements Factory<HomeDetailFragment> {
  private final Provider<HomeDetailViewModel.Factory> homeDetailViewModelFactoryProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<PopupAlertManager> alertManagerProvider;

  public HomeDetailFragment_Factory(
      Provider<HomeDetailViewModel.Factory> homeDetailViewModelFactoryProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<PopupAlertManager> alertManagerProvider) {
    this.homeDetailViewModelFactoryProvider = homeDetailViewModelFactoryProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  @Override
  public HomeDetailFragment get() {
    // Each call builds a new fragment. Whether repeated calls share the same renderer or alert
    // manager depends on how those providers are scoped, not on this class.
    return newInstance(homeDetailViewModelFactoryProvider.get(), avatarRendererProvider.get(), alertManagerProvider.get());
  }

  public static HomeDetailFragment_Factory create(
      Provider<HomeDetailViewModel.Factory> homeDetailViewModelFactoryProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<PopupAlertManager> alertManagerProvider) {
    return new HomeDetailFragment_Factory(homeDetailViewModelFactoryProvider, avatarRendererProvider, alertManagerProvider);
  }

  public static HomeDetailFragment newInstance(HomeDetailViewModel.Factory homeDetailViewModelFactory,
      AvatarRenderer avatarRenderer, PopupAlertManager alertManager) {
    return new HomeDetailFragment(homeDetailViewModelFactory, avatarRenderer, alertManager);
  }
}
