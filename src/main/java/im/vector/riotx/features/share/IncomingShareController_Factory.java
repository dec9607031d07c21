/*
 * Provides IncomingShareController instances from a RoomSummaryItemFactory and a StringProvider.
 * The factory keeps the two providers; get() resolves each once and hands them to newInstance,
 * which constructs the controller. create() is the static way to build the factory from those
 * providers.
 */
package im.vector.riotx.features.share;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.room.list.RoomSummaryItemFactory;

import javax.inject.Provider;

public final class IncomingShareController_Factory implements Factory<IncomingShareController> {
  private final Provider<RoomSummaryItemFactory> roomSummaryItemFactoryProvider;

  /**
   * Holds the Provider for StringProvider, not the value; get() is where it is unwrapped.
   */
  private final Provider<StringProvider> stringProvider;

  public IncomingShareController_Factory(
      Provider<RoomSummaryItemFactory> roomSummaryItemFactoryProvider,
      Provider<StringProvider> stringProvider) {
    this.roomSummaryItemFactoryProvider = roomSummaryItemFactoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public IncomingShareController get() {
    // Providers are resolved in constructor-argument order on every call, so each get() yields a
    // new controller even when the item factory and string provider are shared.
    return newInstance(roomSummaryItemFactoryProvider.get(), stringProvider.get());
  }

  public static IncomingShareController_Factory create(
      Provider<RoomSummaryItemFactory> roomSummaryItemFactoryProvider,
      Provider<StringProvider> stringProvider) {
    return new IncomingShareController_Factory(roomSummaryItemFactoryProvider, stringProvider);
  }

  public static IncomingShareController newInstance(
      RoomSummaryItemFactory roomSummaryItemFactory, StringProvider stringProvider) {
    // Usable on its own when the caller already holds both dependencies and needs no provider
    // indirection.
    return new IncomingShareController(roomSummaryItemFactory, stringProvider);
  }
}
