/*
 * Implements VerificationBottomSheetViewModel.Factory by joining values supplied by the caller
 * with injected services. The @Inject constructor keeps only providers. create takes the initial
 * state and verification arguments from the caller, fetches a Session, a
 * SupportedVerificationMethodsProvider and a StringProvider at that moment, and passes all five to
 * the view model constructor.
 */
package im.vector.riotx.features.crypto.verification;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VerificationBottomSheetViewModel_AssistedFactory implements VerificationBottomSheetViewModel.Factory {
  private final Provider<Session> session;

  private final Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;

  private final Provider<StringProvider> stringProvider;

  @Inject
  public VerificationBottomSheetViewModel_AssistedFactory(Provider<Session> session,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<StringProvider> stringProvider) {
    this.session = session;
    this.supportedVerificationMethodsProvider = supportedVerificationMethodsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public VerificationBottomSheetViewModel create(VerificationBottomSheetViewState initialState,
      VerificationBottomSheet.VerificationArgs verificationArgs) {
    // Services are fetched on each create call, not when this factory is built, so every view
    // model gets whatever the providers return at that time.
    return new VerificationBottomSheetViewModel(initialState, verificationArgs, session.get(), supportedVerificationMethodsProvider.get(), stringProvider.get());
  }
}
