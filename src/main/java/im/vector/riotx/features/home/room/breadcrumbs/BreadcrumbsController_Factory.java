/*
 * Creates BreadcrumbsController instances for Dagger from a TypingHelper and an AvatarRenderer.
 * The constructor keeps one provider for each, get() resolves both and forwards them to
 * newInstance, and create() is the static entry point that wires the providers into a new factory.
 */
package im.vector.riotx.features.home.room.breadcrumbs;

import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.room.typing.TypingHelper;

import javax.inject.Provider;

public final class BreadcrumbsController_Factory implements Factory<BreadcrumbsController> {
  private final Provider<TypingHelper> typingHelperProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public BreadcrumbsController_Factory(Provider<TypingHelper> typingHelperProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.typingHelperProvider = typingHelperProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public BreadcrumbsController get() {
    // Each call resolves both providers again, so a controller shares its helper or renderer with
    // others only if those providers are scoped.
    return newInstance(typingHelperProvider.get(), avatarRendererProvider.get());
  }

  public static BreadcrumbsController_Factory create(Provider<TypingHelper> typingHelperProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new BreadcrumbsController_Factory(typingHelperProvider, avatarRendererProvider);
  }

  /**
   * Builds a controller directly from concrete values, for callers that bypass the providers.
   */
  public static BreadcrumbsController newInstance(TypingHelper typingHelper,
      AvatarRenderer avatarRenderer) {
    return new BreadcrumbsController(typingHelper, avatarRenderer);
  }
}
