/*
 * Builds SetIdentityServerFragment objects for Dagger. The constructor stores two providers. Each
 * get() call takes one view-model factory and one ColorProvider from them and passes both to
 * newInstance, which calls the fragment constructor.
 */
package im.vector.riotx.features.discovery.change;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class SetIdentityServerFragment_Factory implements Factory<SetIdentityServerFragment> {
  private final Provider<SetIdentityServerViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ColorProvider> colorProvider;

  public SetIdentityServerFragment_Factory(
      Provider<SetIdentityServerViewModel.Factory> viewModelFactoryProvider,
      Provider<ColorProvider> colorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public SetIdentityServerFragment get() {
    // Both providers are queried on every call, so whether fragments share a factory or
    // ColorProvider depends on how those providers are scoped, not on this class.
    return newInstance(viewModelFactoryProvider.get(), colorProvider.get());
  }

  public static SetIdentityServerFragment_Factory create(
      Provider<SetIdentityServerViewModel.Factory> viewModelFactoryProvider,
      Provider<ColorProvider> colorProvider) {
    return new SetIdentityServerFragment_Factory(viewModelFactoryProvider, colorProvider);
  }

  /**
   * Being static, this lets callers that already hold the two dependencies build a fragment
   * without wrapping them in providers first.
   */
  public static SetIdentityServerFragment newInstance(
      SetIdentityServerViewModel.Factory viewModelFactory, ColorProvider colorProvider) {
    return new SetIdentityServerFragment(viewModelFactory, colorProvider);
  }
}
