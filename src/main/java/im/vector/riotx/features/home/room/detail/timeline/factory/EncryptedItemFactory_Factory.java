/*
 * Creates EncryptedItemFactory objects from five providers: message information, colors, strings,
 * avatar size and message item attributes. The providers are stored untouched at construction.
 * Only get reads them, passing the values through newInstance into the EncryptedItemFactory
 * constructor, so nothing is resolved until an EncryptedItemFactory is requested.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;

import javax.inject.Provider;

public final class EncryptedItemFactory_Factory implements Factory<EncryptedItemFactory> {
  /**
   * The five fields hold only providers; none is resolved until get runs.
   */
  private final Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<MessageItemAttributesFactory> attributesFactoryProvider;

  public EncryptedItemFactory_Factory(
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<ColorProvider> colorProvider, Provider<StringProvider> stringProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<MessageItemAttributesFactory> attributesFactoryProvider) {
    this.messageInformationDataFactoryProvider = messageInformationDataFactoryProvider;
    this.colorProvider = colorProvider;
    this.stringProvider = stringProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.attributesFactoryProvider = attributesFactoryProvider;
  }

  @Override
  public EncryptedItemFactory get() {
    // Each call resolves all five providers again and constructs a fresh EncryptedItemFactory. If
    // a provider throws, no factory is built and the exception reaches the caller.
    return newInstance(messageInformationDataFactoryProvider.get(), colorProvider.get(), stringProvider.get(), avatarSizeProvider.get(), attributesFactoryProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same five providers in the same order.
   */
  public static EncryptedItemFactory_Factory create(
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<ColorProvider> colorProvider, Provider<StringProvider> stringProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<MessageItemAttributesFactory> attributesFactoryProvider) {
    return new EncryptedItemFactory_Factory(messageInformationDataFactoryProvider, colorProvider, stringProvider, avatarSizeProvider, attributesFactoryProvider);
  }

  /**
   * Builds the factory directly from resolved dependencies. The argument order here, the call in
   * get and the EncryptedItemFactory constructor must all agree.
   */
  public static EncryptedItemFactory newInstance(
      MessageInformationDataFactory messageInformationDataFactory, ColorProvider colorProvider,
      StringProvider stringProvider, AvatarSizeProvider avatarSizeProvider,
      MessageItemAttributesFactory attributesFactory) {
    return new EncryptedItemFactory(messageInformationDataFactory, colorProvider, stringProvider, avatarSizeProvider, attributesFactory);
  }
}
