/*
 * Supplies RoomDetailViewModel_AssistedFactory objects to the Dagger graph. It holds the eight
 * providers that the assisted factory needs and passes them through without resolving them.
 * Neither get, create nor newInstance calls any provider, so no dependency is fetched until
 * RoomDetailViewModel_AssistedFactory.create runs. create wraps the providers in this class, while
 * get and newInstance each build a new assisted factory.
 */
package im.vector.riotx.features.home.room.detail;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.resources.UserPreferencesProvider;
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.riotx.features.home.room.detail.composer.rainbow.RainbowGenerator;
import im.vector.riotx.features.home.room.detail.sticker.StickerPickerActionHandler;
import im.vector.riotx.features.home.room.typing.TypingHelper;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class RoomDetailViewModel_AssistedFactory_Factory implements Factory<RoomDetailViewModel_AssistedFactory> {
  private final Provider<UserPreferencesProvider> userPreferencesProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * Despite its name, this field is a Provider of StringProvider, not a StringProvider. The same
   * holds for supportedVerificationMethodsProvider.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<TypingHelper> typingHelperProvider;

  private final Provider<RainbowGenerator> rainbowGeneratorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;

  private final Provider<StickerPickerActionHandler> stickerPickerActionHandlerProvider;

  /**
   * Stores each provider as given, without checking for null.
   */
  public RoomDetailViewModel_AssistedFactory_Factory(
      Provider<UserPreferencesProvider> userPreferencesProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider,
      Provider<TypingHelper> typingHelperProvider,
      Provider<RainbowGenerator> rainbowGeneratorProvider,
      Provider<Session> sessionProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<StickerPickerActionHandler> stickerPickerActionHandlerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.stringProvider = stringProvider;
    this.typingHelperProvider = typingHelperProvider;
    this.rainbowGeneratorProvider = rainbowGeneratorProvider;
    this.sessionProvider = sessionProvider;
    this.supportedVerificationMethodsProvider = supportedVerificationMethodsProvider;
    this.stickerPickerActionHandlerProvider = stickerPickerActionHandlerProvider;
  }

  @Override
  public RoomDetailViewModel_AssistedFactory get() {
    // Passes the provider objects themselves, not their values. Each call returns a distinct
    // assisted factory that shares these same eight providers.
    return newInstance(userPreferencesProvider, vectorPreferencesProvider, stringProvider, typingHelperProvider, rainbowGeneratorProvider, sessionProvider, supportedVerificationMethodsProvider, stickerPickerActionHandlerProvider);
  }

  /**
   * A static alternative to the constructor. Nothing is resolved here.
   */
  public static RoomDetailViewModel_AssistedFactory_Factory create(
      Provider<UserPreferencesProvider> userPreferencesProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider,
      Provider<TypingHelper> typingHelperProvider,
      Provider<RainbowGenerator> rainbowGeneratorProvider,
      Provider<Session> sessionProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<StickerPickerActionHandler> stickerPickerActionHandlerProvider) {
    return new RoomDetailViewModel_AssistedFactory_Factory(userPreferencesProvider, vectorPreferencesProvider, stringProvider, typingHelperProvider, rainbowGeneratorProvider, sessionProvider, supportedVerificationMethodsProvider, stickerPickerActionHandlerProvider);
  }

  /**
   * Builds the assisted factory directly. Its parameters follow the injectable constructor of
   * RoomDetailViewModel_AssistedFactory, from user preferences first to the sticker picker handler
   * last. Every provider has a distinct type, so arguments in the wrong order fail to compile.
   */
  public static RoomDetailViewModel_AssistedFactory newInstance(
      Provider<UserPreferencesProvider> userPreferencesProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider,
      Provider<TypingHelper> typingHelperProvider,
      Provider<RainbowGenerator> rainbowGeneratorProvider,
      Provider<Session> sessionProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<StickerPickerActionHandler> stickerPickerActionHandlerProvider) {
    return new RoomDetailViewModel_AssistedFactory(userPreferencesProvider, vectorPreferencesProvider, stringProvider, typingHelperProvider, rainbowGeneratorProvider, sessionProvider, supportedVerificationMethodsProvider, stickerPickerActionHandlerProvider);
  }
}
