/*
 * Implements the view model's Factory by pairing a caller-supplied initial view state with an
 * injected Session. The Session provider is read only inside create(), so each new
 * VerificationChooseMethodViewModel gets whatever Session the provider returns at that call.
 */
package im.vector.riotx.features.crypto.verification.choose;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VerificationChooseMethodViewModel_AssistedFactory implements VerificationChooseMethodViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public VerificationChooseMethodViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public VerificationChooseMethodViewModel create(VerificationChooseMethodViewState initialState) {
    return new VerificationChooseMethodViewModel(initialState, session.get());
  }
}
