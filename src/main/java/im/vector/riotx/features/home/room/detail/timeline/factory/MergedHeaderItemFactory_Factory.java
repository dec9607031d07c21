/*
 * Builds MergedHeaderItemFactory objects from an avatar renderer, an avatar size provider and an
 * ActiveSessionHolder, each kept behind a provider until get is called.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider;

import javax.inject.Provider;

public final class MergedHeaderItemFactory_Factory implements Factory<MergedHeaderItemFactory> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public MergedHeaderItemFactory_Factory(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  @Override
  public MergedHeaderItemFactory get() {
    // Resolves the three providers and constructs a new MergedHeaderItemFactory on each call. The
    // ActiveSessionHolder is taken from its provider at that time, not when this class was built.
    return newInstance(avatarRendererProvider.get(), avatarSizeProvider.get(), activeSessionHolderProvider.get());
  }

  /**
   * Static form of the constructor, for callers that wire providers by hand.
   */
  public static MergedHeaderItemFactory_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new MergedHeaderItemFactory_Factory(avatarRendererProvider, avatarSizeProvider, activeSessionHolderProvider);
  }

  /**
   * Direct construction from resolved values, bypassing providers. The parameter order mirrors the
   * MergedHeaderItemFactory constructor, which get also relies on.
   */
  public static MergedHeaderItemFactory newInstance(AvatarRenderer avatarRenderer,
      AvatarSizeProvider avatarSizeProvider, ActiveSessionHolder activeSessionHolder) {
    return new MergedHeaderItemFactory(avatarRenderer, avatarSizeProvider, activeSessionHolder);
  }
}
