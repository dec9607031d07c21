/*
 * Creates RoomDetailViewModel objects by joining a caller-supplied RoomDetailViewState with eight
 * injected dependencies. The constructor receives providers for these dependencies and stores
 * them. Each create call resolves all eight again and passes them to the view model constructor,
 * after the state. This lets code build a view model for a given state without knowing the view
 * model's other dependencies.
 */
package im.vector.riotx.features.home.room.detail;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.resources.UserPreferencesProvider;
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.riotx.features.home.room.detail.composer.rainbow.RainbowGenerator;
import im.vector.riotx.features.home.room.detail.sticker.StickerPickerActionHandler;
import im.vector.riotx.features.home.room.typing.TypingHelper;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomDetailViewModel_AssistedFactory
    implements RoomDetailViewModel.Factory {
  private final Provider<UserPreferencesProvider> userPreferencesProvider;

  private final Provider<VectorPreferences> vectorPreferences;

  private final Provider<StringProvider> stringProvider;

  private final Provider<TypingHelper> typingHelper;

  private final Provider<RainbowGenerator> rainbowGenerator;

  private final Provider<Session> session;

  private final Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;

  private final Provider<StickerPickerActionHandler> stickerPickerActionHandler;

  /**
   * Marked for injection so the graph can construct this factory. It takes providers, not values,
   * so constructing it resolves nothing.
   */
  @Inject
  public RoomDetailViewModel_AssistedFactory(
      Provider<UserPreferencesProvider> userPreferencesProvider,
      Provider<VectorPreferences> vectorPreferences, Provider<StringProvider> stringProvider,
      Provider<TypingHelper> typingHelper, Provider<RainbowGenerator> rainbowGenerator,
      Provider<Session> session,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<StickerPickerActionHandler> stickerPickerActionHandler) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.vectorPreferences = vectorPreferences;
    this.stringProvider = stringProvider;
    this.typingHelper = typingHelper;
    this.rainbowGenerator = rainbowGenerator;
    this.session = session;
    this.supportedVerificationMethodsProvider = supportedVerificationMethodsProvider;
    this.stickerPickerActionHandler = stickerPickerActionHandler;
  }

  @Override
  public RoomDetailViewModel create(RoomDetailViewState args) {
    // args is passed first, unchanged, and the providers are then queried left to right on every
    // call. Whether two view models share a dependency such as the session therefore depends on
    // that provider's scope.
    return new RoomDetailViewModel(args, userPreferencesProvider.get(), vectorPreferences.get(), stringProvider.get(), typingHelper.get(), rainbowGenerator.get(), session.get(), supportedVerificationMethodsProvider.get(), stickerPickerActionHandler.get());
  }
}
