/*
 * Fills the injectable fields of a RoomListQuickActionsBottomSheet from four javax.inject
 * Providers stored at construction. injectMembers asks each provider for a value through get() and
 * passes it to a matching static setter, which writes the field directly on the instance. The
 * static setters can also be called on their own with a ready value. Because each injectMembers
 * call runs get() again, whether two sheets share a pool, factory, controller or navigator depends
 * on how each Provider is scoped, not on this class.
 */
package im.vector.riotx.features.home.room.list.actions;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import im.vector.riotx.features.navigation.Navigator;

import javax.inject.Provider;

public final class RoomListQuickActionsBottomSheet_MembersInjector implements MembersInjector<RoomListQuickActionsBottomSheet> {
  private final Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider;

  private final Provider<RoomListQuickActionsViewModel.Factory> roomListActionsViewModelFactoryProvider;

  private final Provider<RoomListQuickActionsEpoxyController> roomListActionsEpoxyControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  public RoomListQuickActionsBottomSheet_MembersInjector(
      Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider,
      Provider<RoomListQuickActionsViewModel.Factory> roomListActionsViewModelFactoryProvider,
      Provider<RoomListQuickActionsEpoxyController> roomListActionsEpoxyControllerProvider,
      Provider<Navigator> navigatorProvider) {
    this.sharedViewPoolProvider = sharedViewPoolProvider;
    this.roomListActionsViewModelFactoryProvider = roomListActionsViewModelFactoryProvider;
    this.roomListActionsEpoxyControllerProvider = roomListActionsEpoxyControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Only wraps the four providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public static MembersInjector<RoomListQuickActionsBottomSheet> create(
      Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider,
      Provider<RoomListQuickActionsViewModel.Factory> roomListActionsViewModelFactoryProvider,
      Provider<RoomListQuickActionsEpoxyController> roomListActionsEpoxyControllerProvider,
      Provider<Navigator> navigatorProvider) {
    return new RoomListQuickActionsBottomSheet_MembersInjector(sharedViewPoolProvider, roomListActionsViewModelFactoryProvider, roomListActionsEpoxyControllerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(RoomListQuickActionsBottomSheet instance) {
    // Fields are set in a fixed order: pool, view model factory, Epoxy controller, navigator. Each
    // get() runs just before its own assignment, so a provider that throws leaves every later
    // field unset.
    injectSharedViewPool(instance, sharedViewPoolProvider.get());
    injectRoomListActionsViewModelFactory(instance, roomListActionsViewModelFactoryProvider.get());
    injectRoomListActionsEpoxyController(instance, roomListActionsEpoxyControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field with no check, so a null argument is stored as it is; the three setters
   * below behave the same way.
   */
  public static void injectSharedViewPool(RoomListQuickActionsBottomSheet instance,
      RecyclerView.RecycledViewPool sharedViewPool) {
    instance.sharedViewPool = sharedViewPool;
  }

  public static void injectRoomListActionsViewModelFactory(RoomListQuickActionsBottomSheet instance,
      RoomListQuickActionsViewModel.Factory roomListActionsViewModelFactory) {
    instance.roomListActionsViewModelFactory = roomListActionsViewModelFactory;
  }

  public static void injectRoomListActionsEpoxyController(RoomListQuickActionsBottomSheet instance,
      RoomListQuickActionsEpoxyController roomListActionsEpoxyController) {
    instance.roomListActionsEpoxyController = roomListActionsEpoxyController;
  }

  public static void injectNavigator(RoomListQuickActionsBottomSheet instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
