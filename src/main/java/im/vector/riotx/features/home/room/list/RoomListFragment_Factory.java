/*
 * Dagger factory that builds RoomListFragment from four providers: room summary controller, view
 * model factory, notification drawer manager and shared recycled view pool. Each call to get()
 * pulls a value from every provider and passes them to the fragment constructor.
 */
package im.vector.riotx.features.home.room.list;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import im.vector.riotx.features.notifications.NotificationDrawerManager;

import javax.inject.Provider;

public final class RoomListFragment_Factory
    implements Factory<RoomListFragment> {
  /**
   * Each provider is queried only inside get(), so whether instances are shared across fragments
   * depends on how each provider is scoped.
   */
  private final Provider<RoomSummaryController> roomControllerProvider;

  private final Provider<RoomListViewModel.Factory> roomListViewModelFactoryProvider;

  private final Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  private final Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider;

  public RoomListFragment_Factory(
      Provider<RoomSummaryController> roomControllerProvider,
      Provider<RoomListViewModel.Factory> roomListViewModelFactoryProvider,
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider) {
    this.roomControllerProvider = roomControllerProvider;
    this.roomListViewModelFactoryProvider = roomListViewModelFactoryProvider;
    this.notificationDrawerManagerProvider = notificationDrawerManagerProvider;
    this.sharedViewPoolProvider = sharedViewPoolProvider;
  }

  /**
   * Each call creates a new fragment and calls get() once on each of the four providers, in
   * constructor order.
   */
  @Override
  public RoomListFragment get() {
    return newInstance(roomControllerProvider.get(), roomListViewModelFactoryProvider.get(), notificationDrawerManagerProvider.get(), sharedViewPoolProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without resolving any of them.
   */
  public static RoomListFragment_Factory create(
      Provider<RoomSummaryController> roomControllerProvider,
      Provider<RoomListViewModel.Factory> roomListViewModelFactoryProvider,
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<RecyclerView.RecycledViewPool> sharedViewPoolProvider) {
    return new RoomListFragment_Factory(roomControllerProvider, roomListViewModelFactoryProvider, notificationDrawerManagerProvider, sharedViewPoolProvider);
  }

  /**
   * Builds the fragment from values already in hand, skipping the providers entirely.
   */
  public static RoomListFragment newInstance(RoomSummaryController roomController,
      RoomListViewModel.Factory roomListViewModelFactory,
      NotificationDrawerManager notificationDrawerManager,
      RecyclerView.RecycledViewPool sharedViewPool) {
    return new RoomListFragment(roomController, roomListViewModelFactory, notificationDrawerManager, sharedViewPool);
  }
}
