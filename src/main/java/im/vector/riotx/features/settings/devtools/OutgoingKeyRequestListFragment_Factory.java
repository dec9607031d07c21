/*
 * Creates OutgoingKeyRequestListFragment instances and takes the same three dependency types as
 * the incoming list's factory: the KeyRequestListViewModel factory, a KeyRequestEpoxyController
 * and colors. get() resolves the providers and passes the results through newInstance to the
 * fragment constructor. create builds the factory from providers.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class OutgoingKeyRequestListFragment_Factory implements Factory<OutgoingKeyRequestListFragment> {
  private final Provider<KeyRequestListViewModel.Factory> viewModelFactoryProvider;

  private final Provider<KeyRequestEpoxyController> epoxyControllerProvider;

  private final Provider<ColorProvider> colorProvider;

  public OutgoingKeyRequestListFragment_Factory(
      Provider<KeyRequestListViewModel.Factory> viewModelFactoryProvider,
      Provider<KeyRequestEpoxyController> epoxyControllerProvider,
      Provider<ColorProvider> colorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public OutgoingKeyRequestListFragment get() {
    // Resolution happens on each call, so each fragment gets whatever the bindings yield at that
    // time. That means a new controller unless its binding is scoped.
    return newInstance(viewModelFactoryProvider.get(), epoxyControllerProvider.get(), colorProvider.get());
  }

  public static OutgoingKeyRequestListFragment_Factory create(
      Provider<KeyRequestListViewModel.Factory> viewModelFactoryProvider,
      Provider<KeyRequestEpoxyController> epoxyControllerProvider,
      Provider<ColorProvider> colorProvider) {
    return new OutgoingKeyRequestListFragment_Factory(viewModelFactoryProvider, epoxyControllerProvider, colorProvider);
  }

  /**
   * Arguments are positional, so keep them in the order of the fragment constructor.
   */
  public static OutgoingKeyRequestListFragment newInstance(
      KeyRequestListViewModel.Factory viewModelFactory,
      KeyRequestEpoxyController epoxyController, ColorProvider colorProvider) {
    return new OutgoingKeyRequestListFragment(viewModelFactory, epoxyController, colorProvider);
  }
}
