/*
 * Builds RoomCreateItemFactory objects for Dagger from three providers: a string provider, a
 * user-preferences provider and a NoticeItemFactory provider. The static create method wraps the
 * providers in a new factory object. Each later get() asks every provider for one value and hands
 * the three values to newInstance, which calls the constructor. A caller that already holds the
 * three objects can call newInstance directly and skip the providers.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.resources.UserPreferencesProvider;

import javax.inject.Provider;

public final class RoomCreateItemFactory_Factory implements Factory<RoomCreateItemFactory> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<UserPreferencesProvider> userPreferencesProvider;

  private final Provider<NoticeItemFactory> noticeItemFactoryProvider;

  public RoomCreateItemFactory_Factory(
      Provider<StringProvider> stringProvider,
      Provider<UserPreferencesProvider> userPreferencesProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider) {
    this.stringProvider = stringProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.noticeItemFactoryProvider = noticeItemFactoryProvider;
  }

  @Override
  public RoomCreateItemFactory get() {
    // Java evaluates arguments left to right, so the string provider is queried first; if that
    // lookup throws, the other two providers are never asked and no RoomCreateItemFactory is
    // built.
    return newInstance(stringProvider.get(), userPreferencesProvider.get(), noticeItemFactoryProvider.get());
  }

  public static RoomCreateItemFactory_Factory create(
      Provider<StringProvider> stringProvider,
      Provider<UserPreferencesProvider> userPreferencesProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider) {
    return new RoomCreateItemFactory_Factory(stringProvider, userPreferencesProvider, noticeItemFactoryProvider);
  }

  public static RoomCreateItemFactory newInstance(StringProvider stringProvider,
      UserPreferencesProvider userPreferencesProvider, NoticeItemFactory noticeItemFactory) {
    return new RoomCreateItemFactory(stringProvider, userPreferencesProvider, noticeItemFactory);
  }
}
