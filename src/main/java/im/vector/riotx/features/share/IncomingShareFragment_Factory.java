/*
 * Builds IncomingShareFragment instances from three dependencies: the view model's assisted
 * factory, the share controller, and the active session holder. The factory stores one provider
 * for each, and get() resolves all three and passes them to newInstance, which calls the fragment
 * constructor. The view-model factory handed to the fragment is itself a factory, so the view
 * model is not created here but later from whatever state the fragment supplies.
 */
package im.vector.riotx.features.share;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;

import javax.inject.Provider;

public final class IncomingShareFragment_Factory implements Factory<IncomingShareFragment> {
  /**
   * Yields IncomingShareViewModel.Factory objects, not view models; view-model creation is left to
   * the fragment.
   */
  private final Provider<IncomingShareViewModel.Factory> incomingShareViewModelFactoryProvider;

  private final Provider<IncomingShareController> incomingShareControllerProvider;

  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  public IncomingShareFragment_Factory(
      Provider<IncomingShareViewModel.Factory> incomingShareViewModelFactoryProvider,
      Provider<IncomingShareController> incomingShareControllerProvider,
      Provider<ActiveSessionHolder> sessionHolderProvider) {
    this.incomingShareViewModelFactoryProvider = incomingShareViewModelFactoryProvider;
    this.incomingShareControllerProvider = incomingShareControllerProvider;
    this.sessionHolderProvider = sessionHolderProvider;
  }

  @Override
  public IncomingShareFragment get() {
    // Each call resolves all three providers in the order view-model factory, controller, session
    // holder, and constructs a new fragment; if a provider fails, no fragment is built.
    return newInstance(incomingShareViewModelFactoryProvider.get(),
        incomingShareControllerProvider.get(), sessionHolderProvider.get());
  }

  public static IncomingShareFragment_Factory create(
      Provider<IncomingShareViewModel.Factory> incomingShareViewModelFactoryProvider,
      Provider<IncomingShareController> incomingShareControllerProvider,
      Provider<ActiveSessionHolder> sessionHolderProvider) {
    return new IncomingShareFragment_Factory(incomingShareViewModelFactoryProvider,
        incomingShareControllerProvider, sessionHolderProvider);
  }

  public static IncomingShareFragment newInstance(
      IncomingShareViewModel.Factory incomingShareViewModelFactory,
      IncomingShareController incomingShareController, ActiveSessionHolder sessionHolder) {
    // The constructor receives its dependencies directly, so a fragment built here needs no
    // further field injection for these three.
    return new IncomingShareFragment(incomingShareViewModelFactory, incomingShareController, sessionHolder);
  }
}
