/*
 * Produces VerificationItemFactory objects from eight Dagger providers covering message colours,
 * message information data, item attributes, avatar sizing, notice items, user preferences,
 * strings and the current Session. create wraps the providers. get() reads one value from each and
 * forwards them to newInstance, which calls the VerificationItemFactory constructor with the same
 * eight values in the same order. Because the Session is read through its provider on every get()
 * call, each new VerificationItemFactory receives whatever Session that provider returns at that
 * moment.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.resources.UserPreferencesProvider;
import im.vector.riotx.features.home.room.detail.timeline.MessageColorProvider;
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;

import javax.inject.Provider;

/**
 * Holds its eight providers for its whole lifetime and adds no caching, so each request yields a
 * newly constructed VerificationItemFactory.
 */
public final class VerificationItemFactory_Factory implements Factory<VerificationItemFactory> {
  private final Provider<MessageColorProvider> messageColorProvider;

  private final Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider;

  private final Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<NoticeItemFactory> noticeItemFactoryProvider;

  private final Provider<UserPreferencesProvider> userPreferencesProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * Read on each get() call, so a VerificationItemFactory built after this provider starts
   * returning a different Session receives the new one. This code never updates factories it built
   * earlier.
   */
  private final Provider<Session> sessionProvider;

  public VerificationItemFactory_Factory(
      Provider<MessageColorProvider> messageColorProvider,
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<UserPreferencesProvider> userPreferencesProvider,
      Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider) {
    this.messageColorProvider = messageColorProvider;
    this.messageInformationDataFactoryProvider = messageInformationDataFactoryProvider;
    this.messageItemAttributesFactoryProvider = messageItemAttributesFactoryProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.noticeItemFactoryProvider = noticeItemFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VerificationItemFactory get() {
    // Eight lookups happen per call, in parameter order from messageColorProvider to
    // sessionProvider. An exception from any lookup aborts construction, and the providers after
    // it are not queried.
    return newInstance(messageColorProvider.get(), messageInformationDataFactoryProvider.get(), messageItemAttributesFactoryProvider.get(), avatarSizeProvider.get(), noticeItemFactoryProvider.get(), userPreferencesProvider.get(), stringProvider.get(), sessionProvider.get());
  }

  public static VerificationItemFactory_Factory create(
      Provider<MessageColorProvider> messageColorProvider,
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<UserPreferencesProvider> userPreferencesProvider,
      Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider) {
    // All eight parameter types differ, so the compiler rejects a provider passed in the wrong
    // position.
    return new VerificationItemFactory_Factory(messageColorProvider, messageInformationDataFactoryProvider, messageItemAttributesFactoryProvider, avatarSizeProvider, noticeItemFactoryProvider, userPreferencesProvider, stringProvider, sessionProvider);
  }

  public static VerificationItemFactory newInstance(MessageColorProvider messageColorProvider,
      MessageInformationDataFactory messageInformationDataFactory,
      MessageItemAttributesFactory messageItemAttributesFactory,
      AvatarSizeProvider avatarSizeProvider, NoticeItemFactory noticeItemFactory,
      UserPreferencesProvider userPreferencesProvider, StringProvider stringProvider,
      Session session) {
    // Hands the eight dependencies to the constructor unchanged; the returned object is new on
    // every call.
    return new VerificationItemFactory(messageColorProvider, messageInformationDataFactory, messageItemAttributesFactory, avatarSizeProvider, noticeItemFactory, userPreferencesProvider, stringProvider, session);
  }
}
