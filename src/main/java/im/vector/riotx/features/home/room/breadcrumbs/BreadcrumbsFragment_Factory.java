/*
 * Builds BreadcrumbsFragment instances from a BreadcrumbsController and a
 * BreadcrumbsViewModel.Factory. Each get() resolves both providers and passes the results to the
 * fragment constructor through newInstance.
 */
package im.vector.riotx.features.home.room.breadcrumbs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreadcrumbsFragment_Factory implements Factory<BreadcrumbsFragment> {
  private final Provider<BreadcrumbsController> breadcrumbsControllerProvider;

  /**
   * Holds a provider of the view model factory, not of a view model, so the fragment receives the
   * factory and creates its view model itself.
   */
  private final Provider<BreadcrumbsViewModel.Factory> breadcrumbsViewModelFactoryProvider;

  public BreadcrumbsFragment_Factory(
      Provider<BreadcrumbsController> breadcrumbsControllerProvider,
      Provider<BreadcrumbsViewModel.Factory> breadcrumbsViewModelFactoryProvider) {
    this.breadcrumbsControllerProvider = breadcrumbsControllerProvider;
    this.breadcrumbsViewModelFactoryProvider = breadcrumbsViewModelFactoryProvider;
  }

  @Override
  public BreadcrumbsFragment get() {
    // Each fragment gets whatever controller the controller provider returns on this call, so two
    // fragments share one controller only if that provider is scoped.
    return newInstance(breadcrumbsControllerProvider.get(), breadcrumbsViewModelFactoryProvider.get());
  }

  public static BreadcrumbsFragment_Factory create(
      Provider<BreadcrumbsController> breadcrumbsControllerProvider,
      Provider<BreadcrumbsViewModel.Factory> breadcrumbsViewModelFactoryProvider) {
    return new BreadcrumbsFragment_Factory(breadcrumbsControllerProvider, breadcrumbsViewModelFactoryProvider);
  }

  public static BreadcrumbsFragment newInstance(BreadcrumbsController breadcrumbsController,
      BreadcrumbsViewModel.Factory breadcrumbsViewModelFactory) {
    return new BreadcrumbsFragment(breadcrumbsController, breadcrumbsViewModelFactory);
  }
}
