/*
 * Produces KnownUsersFragment objects through constructor injection. The factory holds providers
 * for the UserDirectoryViewModel.Factory, the known-users controller and a DimensionConverter, and
 * get resolves each one before calling newInstance, which runs the fragment constructor. create
 * and newInstance are static entry points: the first wires providers into a factory, the second
 * builds a fragment from values already obtained.
 */
package im.vector.riotx.features.userdirectory;

import dagger.internal.Factory;

import im.vector.riotx.core.utils.DimensionConverter;

import javax.inject.Provider;

public final class KnownUsersFragment_Factory implements Factory<KnownUsersFragment> {
  private final Provider<UserDirectoryViewModel.Factory> userDirectoryViewModelFactoryProvider;

  private final Provider<KnownUsersController> knownUsersControllerProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  public KnownUsersFragment_Factory(
      Provider<UserDirectoryViewModel.Factory> userDirectoryViewModelFactoryProvider,
      Provider<KnownUsersController> knownUsersControllerProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    this.userDirectoryViewModelFactoryProvider = userDirectoryViewModelFactoryProvider;
    this.knownUsersControllerProvider = knownUsersControllerProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
  }

  @Override
  public KnownUsersFragment get() {
    // A new fragment and a fresh KnownUsersController request come out of every call, so two
    // fragments share a controller only if its provider hands back the same object.
    return newInstance(userDirectoryViewModelFactoryProvider.get(), knownUsersControllerProvider.get(), dimensionConverterProvider.get());
  }

  public static KnownUsersFragment_Factory create(
      Provider<UserDirectoryViewModel.Factory> userDirectoryViewModelFactoryProvider,
      Provider<KnownUsersController> knownUsersControllerProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    return new KnownUsersFragment_Factory(userDirectoryViewModelFactoryProvider, knownUsersControllerProvider, dimensionConverterProvider);
  }

  public static KnownUsersFragment newInstance(
      UserDirectoryViewModel.Factory userDirectoryViewModelFactory,
      KnownUsersController knownUsersController, DimensionConverter dimensionConverter) {
    return new KnownUsersFragment(userDirectoryViewModelFactory, knownUsersController, dimensionConverter);
  }
}
