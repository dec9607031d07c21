/*
 * Supplies CrossSigningSettingsFragment instances to Dagger by resolving a
 * CrossSigningEpoxyController and a CrossSigningSettingsViewModel.Factory from their providers and
 * passing both to the fragment's constructor. get resolves the two providers on every call and
 * forwards to newInstance, so each new fragment receives whatever the providers return at that
 * moment.
 */
package im.vector.riotx.features.settings.crosssigning;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossSigningSettingsFragment_Factory implements Factory<CrossSigningSettingsFragment> {
  private final Provider<CrossSigningEpoxyController> epoxyControllerProvider;

  private final Provider<CrossSigningSettingsViewModel.Factory> viewModelFactoryProvider;

  public CrossSigningSettingsFragment_Factory(
      Provider<CrossSigningEpoxyController> epoxyControllerProvider,
      Provider<CrossSigningSettingsViewModel.Factory> viewModelFactoryProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public CrossSigningSettingsFragment get() {
    // Resolves the epoxy controller provider first and the view model factory second, matching the
    // constructor's argument order.
    return newInstance(epoxyControllerProvider.get(), viewModelFactoryProvider.get());
  }

  public static CrossSigningSettingsFragment_Factory create(
      Provider<CrossSigningEpoxyController> epoxyControllerProvider,
      Provider<CrossSigningSettingsViewModel.Factory> viewModelFactoryProvider) {
    return new CrossSigningSettingsFragment_Factory(epoxyControllerProvider, viewModelFactoryProvider);
  }

  public static CrossSigningSettingsFragment newInstance(
      CrossSigningEpoxyController epoxyController, CrossSigningSettingsViewModel.Factory viewModelFactory) {
    return new CrossSigningSettingsFragment(epoxyController, viewModelFactory);
  }
}
