/*
 * Creates RoomSummaryController instances for Dagger by taking one value from each of four
 * providers and passing them, in constructor order, to the controller's constructor. Each get()
 * call asks every provider again, so whether a shared or a fresh dependency arrives depends on how
 * that provider is bound.
 */
package im.vector.riotx.features.home.room.list;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.resources.UserPreferencesProvider;

import javax.inject.Provider;

public final class RoomSummaryController_Factory implements Factory<RoomSummaryController> {
  /**
   * Providers are stored instead of resolved values, so no dependency is looked up until get()
   * runs.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<RoomSummaryItemFactory> roomSummaryItemFactoryProvider;

  private final Provider<RoomListNameFilter> roomListNameFilterProvider;

  private final Provider<UserPreferencesProvider> userPreferencesProvider;

  public RoomSummaryController_Factory(Provider<StringProvider> stringProvider,
      Provider<RoomSummaryItemFactory> roomSummaryItemFactoryProvider,
      Provider<RoomListNameFilter> roomListNameFilterProvider,
      Provider<UserPreferencesProvider> userPreferencesProvider) {
    this.stringProvider = stringProvider;
    this.roomSummaryItemFactoryProvider = roomSummaryItemFactoryProvider;
    this.roomListNameFilterProvider = roomListNameFilterProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public RoomSummaryController get() {
    // Each call builds a new controller and nothing is cached here; a provider that throws aborts
    // construction before the constructor runs.
    return newInstance(stringProvider.get(), roomSummaryItemFactoryProvider.get(), roomListNameFilterProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static entry point equal to the constructor; it stores the four providers without calling any
   * of them.
   */
  public static RoomSummaryController_Factory create(Provider<StringProvider> stringProvider,
      Provider<RoomSummaryItemFactory> roomSummaryItemFactoryProvider,
      Provider<RoomListNameFilter> roomListNameFilterProvider,
      Provider<UserPreferencesProvider> userPreferencesProvider) {
    return new RoomSummaryController_Factory(stringProvider, roomSummaryItemFactoryProvider, roomListNameFilterProvider, userPreferencesProvider);
  }

  /**
   * Bypasses the providers so a caller holding ready values can build a controller directly;
   * argument order follows the controller's constructor.
   */
  public static RoomSummaryController newInstance(StringProvider stringProvider,
      RoomSummaryItemFactory roomSummaryItemFactory, RoomListNameFilter roomListNameFilter,
      UserPreferencesProvider userPreferencesProvider) {
    return new RoomSummaryController(stringProvider, roomSummaryItemFactory, roomListNameFilter, userPreferencesProvider);
  }
}
