/*
 * Fills the two injectable fields of a ViewReactionsBottomSheet, the view-model factory and the
 * Epoxy controller, from the Provider objects captured at construction. injectMembers takes one
 * value from each provider and passes it to the matching static setter, which writes the field
 * directly. The factory is set first, then the controller. The static setters can also be called
 * on their own with values already in hand.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewReactionsBottomSheet_MembersInjector implements MembersInjector<ViewReactionsBottomSheet> {
  private final Provider<ViewReactionsViewModel.Factory> viewReactionsViewModelFactoryProvider;

  private final Provider<ViewReactionsEpoxyController> epoxyControllerProvider;

  public ViewReactionsBottomSheet_MembersInjector(
      Provider<ViewReactionsViewModel.Factory> viewReactionsViewModelFactoryProvider,
      Provider<ViewReactionsEpoxyController> epoxyControllerProvider) {
    this.viewReactionsViewModelFactoryProvider = viewReactionsViewModelFactoryProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  public static MembersInjector<ViewReactionsBottomSheet> create(
      Provider<ViewReactionsViewModel.Factory> viewReactionsViewModelFactoryProvider,
      Provider<ViewReactionsEpoxyController> epoxyControllerProvider) {
    return new ViewReactionsBottomSheet_MembersInjector(viewReactionsViewModelFactoryProvider, epoxyControllerProvider);
  }

  @Override
  public void injectMembers(ViewReactionsBottomSheet instance) {
    // get() is called once per injection, so whether two sheets end up sharing one factory or
    // controller depends on the provider, not on this class.
    injectViewReactionsViewModelFactory(instance, viewReactionsViewModelFactoryProvider.get());
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  public static void injectViewReactionsViewModelFactory(ViewReactionsBottomSheet instance,
      ViewReactionsViewModel.Factory viewReactionsViewModelFactory) {
    instance.viewReactionsViewModelFactory = viewReactionsViewModelFactory;
  }

  public static void injectEpoxyController(ViewReactionsBottomSheet instance,
      ViewReactionsEpoxyController epoxyController) {
    instance.epoxyController = epoxyController;
  }
}
