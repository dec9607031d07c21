/*
 * Creates a DiscoverySettingsFragment for dependency injection, giving it a
 * DiscoverySettingsController and a DiscoverySettingsViewModel.Factory from the stored providers.
 * The fragment gets a factory rather than a view model, so no view model exists yet when the
 * fragment is built.
 */
package im.vector.riotx.features.discovery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverySettingsFragment_Factory implements Factory<DiscoverySettingsFragment> {
  private final Provider<DiscoverySettingsController> controllerProvider;

  private final Provider<DiscoverySettingsViewModel.Factory> viewModelFactoryProvider;

  public DiscoverySettingsFragment_Factory(Provider<DiscoverySettingsController> controllerProvider,
      Provider<DiscoverySettingsViewModel.Factory> viewModelFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DiscoverySettingsFragment get() {
    // Both providers are consulted on every call, so each fragment receives whatever instances
    // those bindings supply at that time.
    return newInstance(controllerProvider.get(), viewModelFactoryProvider.get());
  }

  public static DiscoverySettingsFragment_Factory create(
      Provider<DiscoverySettingsController> controllerProvider,
      Provider<DiscoverySettingsViewModel.Factory> viewModelFactoryProvider) {
    return new DiscoverySettingsFragment_Factory(controllerProvider, viewModelFactoryProvider);
  }

  public static DiscoverySettingsFragment newInstance(DiscoverySettingsController controller,
      DiscoverySettingsViewModel.Factory viewModelFactory) {
    return new DiscoverySettingsFragment(controller, viewModelFactory);
  }
}
