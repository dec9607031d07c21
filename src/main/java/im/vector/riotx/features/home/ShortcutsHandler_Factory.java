/*
 * Assembles ShortcutsHandler objects from four injected dependencies: an Android Context, the home
 * room list data source, an AvatarRenderer and a DimensionConverter. The constructor stores one
 * provider for each, and every get() resolves all four at that moment and forwards them to
 * newInstance. The static newInstance lets callers that already hold the concrete values build a
 * handler without going through providers.
 */
package im.vector.riotx.features.home;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.riotx.core.utils.DimensionConverter;

import javax.inject.Provider;

public final class ShortcutsHandler_Factory implements Factory<ShortcutsHandler> {
  private final Provider<Context> contextProvider;

  /**
   * The field and parameter are named homeRoomListStore, but the type is HomeRoomListDataSource.
   */
  private final Provider<HomeRoomListDataSource> homeRoomListStoreProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  public ShortcutsHandler_Factory(Provider<Context> contextProvider,
      Provider<HomeRoomListDataSource> homeRoomListStoreProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    this.contextProvider = contextProvider;
    this.homeRoomListStoreProvider = homeRoomListStoreProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
  }

  @Override
  public ShortcutsHandler get() {
    // Arguments must stay in the constructor's order of context, data source, renderer and
    // converter, because each position maps to one ShortcutsHandler constructor parameter.
    return newInstance(contextProvider.get(), homeRoomListStoreProvider.get(), avatarRendererProvider.get(), dimensionConverterProvider.get());
  }

  public static ShortcutsHandler_Factory create(Provider<Context> contextProvider,
      Provider<HomeRoomListDataSource> homeRoomListStoreProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<DimensionConverter> dimensionConverterProvider) {
    return new ShortcutsHandler_Factory(contextProvider, homeRoomListStoreProvider, avatarRendererProvider, dimensionConverterProvider);
  }

  public static ShortcutsHandler newInstance(Context context, HomeRoomListDataSource homeRoomListStore,
      AvatarRenderer avatarRenderer, DimensionConverter dimensionConverter) {
    return new ShortcutsHandler(context, homeRoomListStore, avatarRenderer, dimensionConverter);
  }
}
