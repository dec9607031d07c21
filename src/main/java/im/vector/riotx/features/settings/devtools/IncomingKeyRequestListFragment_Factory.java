/*
 * Creates IncomingKeyRequestListFragment instances from providers of the KeyRequestListViewModel
 * factory, the KeyRequestEpoxyController and colors. get() resolves each provider and passes the
 * results to newInstance, which calls the fragment constructor. create builds the factory from the
 * three providers.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class IncomingKeyRequestListFragment_Factory implements Factory<IncomingKeyRequestListFragment> {
  private final Provider<KeyRequestListViewModel.Factory> viewModelFactoryProvider;

  private final Provider<KeyRequestEpoxyController> epoxyControllerProvider;

  private final Provider<ColorProvider> colorProvider;

  public IncomingKeyRequestListFragment_Factory(
      Provider<KeyRequestListViewModel.Factory> viewModelFactoryProvider,
      Provider<KeyRequestEpoxyController> epoxyControllerProvider,
      Provider<ColorProvider> colorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public IncomingKeyRequestListFragment get() {
    // This factory takes the same dependency types as OutgoingKeyRequestListFragment_Factory. Each
    // resolution may be a new or a shared object, depending on how the binding is scoped.
    return newInstance(viewModelFactoryProvider.get(), epoxyControllerProvider.get(), colorProvider.get());
  }

  public static IncomingKeyRequestListFragment_Factory create(
      Provider<KeyRequestListViewModel.Factory> viewModelFactoryProvider,
      Provider<KeyRequestEpoxyController> epoxyControllerProvider,
      Provider<ColorProvider> colorProvider) {
    return new IncomingKeyRequestListFragment_Factory(viewModelFactoryProvider, epoxyControllerProvider, colorProvider);
  }

  /**
   * Arguments are positional and must match the fragment constructor.
   */
  public static IncomingKeyRequestListFragment newInstance(
      KeyRequestListViewModel.Factory viewModelFactory,
      KeyRequestEpoxyController epoxyController, ColorProvider colorProvider) {
    return new IncomingKeyRequestListFragment(viewModelFactory, epoxyController, colorProvider);
  }
}
