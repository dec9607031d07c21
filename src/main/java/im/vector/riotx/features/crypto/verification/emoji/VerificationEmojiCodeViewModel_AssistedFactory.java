/*
 * Implements the view model's Factory by combining the caller's initial view state with an
 * injected Session. The Session provider is read only inside create(), so each
 * VerificationEmojiCodeViewModel gets whatever Session the provider returns at that call.
 */
package im.vector.riotx.features.crypto.verification.emoji;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VerificationEmojiCodeViewModel_AssistedFactory implements VerificationEmojiCodeViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public VerificationEmojiCodeViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public VerificationEmojiCodeViewModel create(VerificationEmojiCodeViewState initialState) {
    return new VerificationEmojiCodeViewModel(initialState, session.get());
  }
}
