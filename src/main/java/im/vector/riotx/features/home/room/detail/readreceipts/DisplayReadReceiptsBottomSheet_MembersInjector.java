/*
 * Sets the epoxyController field of a DisplayReadReceiptsBottomSheet from a Provider.
 * injectMembers asks the provider for a controller on every call, so each injection gets whatever
 * instance that provider returns. The static injectEpoxyController lets a caller assign a
 * controller it already has.
 */
package im.vector.riotx.features.home.room.detail.readreceipts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayReadReceiptsBottomSheet_MembersInjector implements MembersInjector<DisplayReadReceiptsBottomSheet> {
  private final Provider<DisplayReadReceiptsController> epoxyControllerProvider;

  public DisplayReadReceiptsBottomSheet_MembersInjector(
      Provider<DisplayReadReceiptsController> epoxyControllerProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  public static MembersInjector<DisplayReadReceiptsBottomSheet> create(
      Provider<DisplayReadReceiptsController> epoxyControllerProvider) {
    return new DisplayReadReceiptsBottomSheet_MembersInjector(epoxyControllerProvider);
  }

  @Override
  public void injectMembers(DisplayReadReceiptsBottomSheet instance) {
    injectEpoxyController(instance, epoxyControllerProvider.get());
  }

  public static void injectEpoxyController(DisplayReadReceiptsBottomSheet instance,
      DisplayReadReceiptsController epoxyController) {
    instance.epoxyController = epoxyController;
  }
}
