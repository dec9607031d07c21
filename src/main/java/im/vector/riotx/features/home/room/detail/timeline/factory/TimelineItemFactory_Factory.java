/*
 * Supplies TimelineItemFactory objects by collecting eight dependencies from Dagger providers:
 * seven other item factories and one user-preferences provider. create stores the providers in a
 * new factory object. get() resolves each provider in turn and passes the results to newInstance,
 * which runs the TimelineItemFactory constructor. Nothing is cached here, so every get() call
 * produces a new TimelineItemFactory. Whether its dependencies are fresh or shared depends on what
 * the providers return.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.UserPreferencesProvider;

import javax.inject.Provider;

public final class TimelineItemFactory_Factory implements Factory<TimelineItemFactory> {
  private final Provider<MessageItemFactory> messageItemFactoryProvider;

  private final Provider<EncryptedItemFactory> encryptedItemFactoryProvider;

  private final Provider<NoticeItemFactory> noticeItemFactoryProvider;

  private final Provider<DefaultItemFactory> defaultItemFactoryProvider;

  private final Provider<EncryptionItemFactory> encryptionItemFactoryProvider;

  private final Provider<RoomCreateItemFactory> roomCreateItemFactoryProvider;

  /**
   * Typed for VerificationItemFactory; its value fills the constructor's
   * verificationConclusionItemFactory slot, which is the seventh argument.
   */
  private final Provider<VerificationItemFactory> verificationConclusionItemFactoryProvider;

  private final Provider<UserPreferencesProvider> userPreferencesProvider;

  public TimelineItemFactory_Factory(
      Provider<MessageItemFactory> messageItemFactoryProvider,
      Provider<EncryptedItemFactory> encryptedItemFactoryProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<DefaultItemFactory> defaultItemFactoryProvider,
      Provider<EncryptionItemFactory> encryptionItemFactoryProvider,
      Provider<RoomCreateItemFactory> roomCreateItemFactoryProvider,
      Provider<VerificationItemFactory> verificationConclusionItemFactoryProvider,
      Provider<UserPreferencesProvider> userPreferencesProvider) {
    this.messageItemFactoryProvider = messageItemFactoryProvider;
    this.encryptedItemFactoryProvider = encryptedItemFactoryProvider;
    this.noticeItemFactoryProvider = noticeItemFactoryProvider;
    this.defaultItemFactoryProvider = defaultItemFactoryProvider;
    this.encryptionItemFactoryProvider = encryptionItemFactoryProvider;
    this.roomCreateItemFactoryProvider = roomCreateItemFactoryProvider;
    this.verificationConclusionItemFactoryProvider = verificationConclusionItemFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public TimelineItemFactory get() {
    // The providers are asked in constructor order, left to right, so one get() call makes eight
    // provider lookups before the constructor runs. If any lookup throws, no TimelineItemFactory
    // is built.
    return newInstance(messageItemFactoryProvider.get(), encryptedItemFactoryProvider.get(), noticeItemFactoryProvider.get(), defaultItemFactoryProvider.get(), encryptionItemFactoryProvider.get(), roomCreateItemFactoryProvider.get(), verificationConclusionItemFactoryProvider.get(), userPreferencesProvider.get());
  }

  public static TimelineItemFactory_Factory create(
      Provider<MessageItemFactory> messageItemFactoryProvider,
      Provider<EncryptedItemFactory> encryptedItemFactoryProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<DefaultItemFactory> defaultItemFactoryProvider,
      Provider<EncryptionItemFactory> encryptionItemFactoryProvider,
      Provider<RoomCreateItemFactory> roomCreateItemFactoryProvider,
      Provider<VerificationItemFactory> verificationConclusionItemFactoryProvider,
      Provider<UserPreferencesProvider> userPreferencesProvider) {
    // The providers are stored in the same order they arrive. All eight parameter types differ, so
    // passing a provider in the wrong position fails to compile instead of silently swapping
    // dependencies.
    return new TimelineItemFactory_Factory(messageItemFactoryProvider, encryptedItemFactoryProvider, noticeItemFactoryProvider, defaultItemFactoryProvider, encryptionItemFactoryProvider, roomCreateItemFactoryProvider, verificationConclusionItemFactoryProvider, userPreferencesProvider);
  }

  /**
   * Lets a caller with the eight objects in hand build a TimelineItemFactory without any
   * providers. The argument order must match the constructor's, with the user-preferences provider
   * last.
   */
  public static TimelineItemFactory newInstance(MessageItemFactory messageItemFactory,
      EncryptedItemFactory encryptedItemFactory, NoticeItemFactory noticeItemFactory,
      DefaultItemFactory defaultItemFactory, EncryptionItemFactory encryptionItemFactory,
      RoomCreateItemFactory roomCreateItemFactory,
      VerificationItemFactory verificationConclusionItemFactory,
      UserPreferencesProvider userPreferencesProvider) {
    return new TimelineItemFactory(messageItemFactory, encryptedItemFactory, noticeItemFactory, defaultItemFactory, encryptionItemFactory, roomCreateItemFactory, verificationConclusionItemFactory, userPreferencesProvider);
  }
}
