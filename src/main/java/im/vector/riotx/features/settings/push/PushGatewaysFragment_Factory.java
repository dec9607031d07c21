/*
 * Builds PushGatewaysFragment instances for Dagger from two providers, one for the view-model
 * factory and one for the PushGateWayController. get() resolves both on each call and passes them
 * to newInstance, which calls the fragment constructor; create is a static shortcut for the
 * constructor.
 */
package im.vector.riotx.features.settings.push;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushGatewaysFragment_Factory implements Factory<PushGatewaysFragment> {
  private final Provider<PushGatewaysViewModel.Factory> pushGatewaysViewModelFactoryProvider;

  private final Provider<PushGateWayController> epoxyControllerProvider;

  public PushGatewaysFragment_Factory(
      Provider<PushGatewaysViewModel.Factory> pushGatewaysViewModelFactoryProvider,
      Provider<PushGateWayController> epoxyControllerProvider) {
    this.pushGatewaysViewModelFactoryProvider = pushGatewaysViewModelFactoryProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  @Override
  public PushGatewaysFragment get() {
    // Both providers are read on every get(), so whether fragments share a controller depends on
    // how that provider is scoped.
    return newInstance(pushGatewaysViewModelFactoryProvider.get(), epoxyControllerProvider.get());
  }

  public static PushGatewaysFragment_Factory create(
      Provider<PushGatewaysViewModel.Factory> pushGatewaysViewModelFactoryProvider,
      Provider<PushGateWayController> epoxyControllerProvider) {
    return new PushGatewaysFragment_Factory(pushGatewaysViewModelFactoryProvider, epoxyControllerProvider);
  }

  public static PushGatewaysFragment newInstance(PushGatewaysViewModel.Factory pushGatewaysViewModelFactory,
      PushGateWayController epoxyController) {
    return new PushGatewaysFragment(pushGatewaysViewModelFactory, epoxyController);
  }
}
