/*
 * Produces EncryptionItemFactory instances for injection. It keeps five providers, for message
 * item attributes, message colors, strings, message information and avatar size, and reads them
 * only inside get. get forwards the resolved values to newInstance, and from there to the
 * EncryptionItemFactory constructor. Callers that already hold the dependencies can skip providers
 * by calling newInstance directly.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider;
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;

import javax.inject.Provider;

public final class EncryptionItemFactory_Factory implements Factory<EncryptionItemFactory> {
  /**
   * Unlike the encrypted-item factory, this one takes a MessageColorProvider rather than a
   * ColorProvider, and it lists the attributes factory first.
   */
  private final Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider;

  private final Provider<MessageColorProvider> messageColorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<MessageInformationDataFactory> informationDataFactoryProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  public EncryptionItemFactory_Factory(
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<StringProvider> stringProvider,
      Provider<MessageInformationDataFactory> informationDataFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider) {
    this.messageItemAttributesFactoryProvider = messageItemAttributesFactoryProvider;
    this.messageColorProvider = messageColorProvider;
    this.stringProvider = stringProvider;
    this.informationDataFactoryProvider = informationDataFactoryProvider;
    this.avatarSizeProvider = avatarSizeProvider;
  }

  @Override
  public EncryptionItemFactory get() {
    // Every call resolves the five providers in constructor order and returns a new
    // EncryptionItemFactory. If one result should be reused, the caller has to keep it.
    return newInstance(messageItemAttributesFactoryProvider.get(), messageColorProvider.get(), stringProvider.get(), informationDataFactoryProvider.get(), avatarSizeProvider.get());
  }

  public static EncryptionItemFactory_Factory create(
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<MessageColorProvider> messageColorProvider,
      Provider<StringProvider> stringProvider,
      Provider<MessageInformationDataFactory> informationDataFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider) {
    return new EncryptionItemFactory_Factory(messageItemAttributesFactoryProvider, messageColorProvider, stringProvider, informationDataFactoryProvider, avatarSizeProvider);
  }

  /**
   * Thin pass-through to the constructor. Keep its parameter list aligned with
   * EncryptionItemFactory whenever that constructor changes, because get and create depend on the
   * same order.
   */
  public static EncryptionItemFactory newInstance(
      MessageItemAttributesFactory messageItemAttributesFactory,
      MessageColorProvider messageColorProvider, StringProvider stringProvider,
      MessageInformationDataFactory informationDataFactory,
      AvatarSizeProvider avatarSizeProvider) {
    return new EncryptionItemFactory(messageItemAttributesFactory, messageColorProvider, stringProvider, informationDataFactory, avatarSizeProvider);
  }
}
