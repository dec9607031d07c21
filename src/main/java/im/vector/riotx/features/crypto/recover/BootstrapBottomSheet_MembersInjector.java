/*
 * Sets the bootstrapViewModelFactory field on a BootstrapBottomSheet that already exists.
 * injectMembers reads the provider once per call and passes the value to the static
 * injectBootstrapViewModelFactory, which does the plain field write and can also be called on its
 * own. The sheet is not built here, so the field stays unset until this runs.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootstrapBottomSheet_MembersInjector implements MembersInjector<BootstrapBottomSheet> {
  private final Provider<BootstrapSharedViewModel.Factory> bootstrapViewModelFactoryProvider;

  public BootstrapBottomSheet_MembersInjector(
      Provider<BootstrapSharedViewModel.Factory> bootstrapViewModelFactoryProvider) {
    this.bootstrapViewModelFactoryProvider = bootstrapViewModelFactoryProvider;
  }

  public static MembersInjector<BootstrapBottomSheet> create(
      Provider<BootstrapSharedViewModel.Factory> bootstrapViewModelFactoryProvider) {
    return new BootstrapBottomSheet_MembersInjector(bootstrapViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BootstrapBottomSheet instance) {
    injectBootstrapViewModelFactory(instance, bootstrapViewModelFactoryProvider.get());
  }

  public static void injectBootstrapViewModelFactory(BootstrapBottomSheet instance,
      BootstrapSharedViewModel.Factory bootstrapViewModelFactory) {
    // A direct assignment, so the field cannot be private, and injecting again replaces the
    // earlier factory.
    instance.bootstrapViewModelFactory = bootstrapViewModelFactory;
  }
}
