/*
 * Creates MessageActionsEpoxyController objects for Dagger from providers of a StringProvider, an
 * AvatarRenderer and an EmojiCompatFontProvider. The providers are only stored at construction.
 * get resolves all three at call time and passes them to newInstance, which calls the constructor
 * with the same parameter order.
 */
package im.vector.riotx.features.home.room.detail.timeline.action;

import dagger.internal.Factory;

import im.vector.riotx.EmojiCompatFontProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class MessageActionsEpoxyController_Factory implements Factory<MessageActionsEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<EmojiCompatFontProvider> fontProvider;

  public MessageActionsEpoxyController_Factory(Provider<StringProvider> stringProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<EmojiCompatFontProvider> fontProvider) {
    this.stringProvider = stringProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public MessageActionsEpoxyController get() {
    // Each call runs newInstance, so this factory never shares one controller between callers.
    return newInstance(stringProvider.get(), avatarRendererProvider.get(), fontProvider.get());
  }

  public static MessageActionsEpoxyController_Factory create(
      Provider<StringProvider> stringProvider, Provider<AvatarRenderer> avatarRendererProvider,
      Provider<EmojiCompatFontProvider> fontProvider) {
    // Only wraps the providers; no dependency is resolved until get is called.
    return new MessageActionsEpoxyController_Factory(stringProvider, avatarRendererProvider, fontProvider);
  }

  public static MessageActionsEpoxyController newInstance(StringProvider stringProvider,
      AvatarRenderer avatarRenderer, EmojiCompatFontProvider fontProvider) {
    // Lets callers holding resolved values build a controller without any providers.
    return new MessageActionsEpoxyController(stringProvider, avatarRenderer, fontProvider);
  }
}
