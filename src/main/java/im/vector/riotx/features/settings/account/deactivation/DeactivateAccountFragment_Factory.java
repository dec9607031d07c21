/*
 * Builds DeactivateAccountFragment with a DeactivateAccountViewModel.Factory. get resolves the
 * stored provider and passes that factory to newInstance, which calls the fragment constructor,
 * giving a new fragment on every call.
 */
package im.vector.riotx.features.settings.account.deactivation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeactivateAccountFragment_Factory implements Factory<DeactivateAccountFragment> {
  private final Provider<DeactivateAccountViewModel.Factory> viewModelFactoryProvider;

  public DeactivateAccountFragment_Factory(
      Provider<DeactivateAccountViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DeactivateAccountFragment get() {
    // The fragment receives the view model factory, not a view model; no view model is created at
    // this point.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static DeactivateAccountFragment_Factory create(
      Provider<DeactivateAccountViewModel.Factory> viewModelFactoryProvider) {
    return new DeactivateAccountFragment_Factory(viewModelFactoryProvider);
  }

  public static DeactivateAccountFragment newInstance(
      DeactivateAccountViewModel.Factory viewModelFactory) {
    return new DeactivateAccountFragment(viewModelFactory);
  }
}
