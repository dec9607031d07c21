/*
 * Supplies MessageItemAttributesFactory objects from four Dagger providers: an AvatarRenderer, a
 * MessageColorProvider, an AvatarSizeProvider and an EmojiCompatFontProvider. create stores the
 * providers. get() reads each provider once in parameter order and hands the values to
 * newInstance, which calls the constructor. Every get() yields a new MessageItemAttributesFactory.
 */
package im.vector.riotx.features.home.room.detail.timeline.helper;

import dagger.internal.Factory;

import im.vector.riotx.EmojiCompatFontProvider;
import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider;

import javax.inject.Provider;

public final class MessageItemAttributesFactory_Factory implements Factory<MessageItemAttributesFactory> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<MessageColorProvider> messageColorProvider;

  /**
   * AvatarSizeProvider has its own factory in this package, so this lookup may build one from a
   * DimensionConverter, depending on how the provider is bound.
   */
  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<EmojiCompatFontProvider> emojiCompatFontProvider;

  public MessageItemAttributesFactory_Factory(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<EmojiCompatFontProvider> emojiCompatFontProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.messageColorProvider = messageColorProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.emojiCompatFontProvider = emojiCompatFontProvider;
  }

  @Override
  public MessageItemAttributesFactory get() {
    // Makes four lookups per call, the avatar renderer first and the emoji font provider last. An
    // exception from any of them stops construction before the constructor runs.
    return newInstance(avatarRendererProvider.get(), messageColorProvider.get(), avatarSizeProvider.get(), emojiCompatFontProvider.get());
  }

  public static MessageItemAttributesFactory_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<EmojiCompatFontProvider> emojiCompatFontProvider) {
    return new MessageItemAttributesFactory_Factory(avatarRendererProvider, messageColorProvider, avatarSizeProvider, emojiCompatFontProvider);
  }

  public static MessageItemAttributesFactory newInstance(AvatarRenderer avatarRenderer,
      MessageColorProvider messageColorProvider, AvatarSizeProvider avatarSizeProvider,
      EmojiCompatFontProvider emojiCompatFontProvider) {
    return new MessageItemAttributesFactory(avatarRenderer, messageColorProvider, avatarSizeProvider, emojiCompatFontProvider);
  }
}
