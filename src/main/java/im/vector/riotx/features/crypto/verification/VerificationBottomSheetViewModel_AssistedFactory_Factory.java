/*
 * Gives Dagger a way to build VerificationBottomSheetViewModel_AssistedFactory. Unlike the other
 * factories here, get passes the three providers themselves to newInstance instead of calling
 * them. No Session, SupportedVerificationMethodsProvider or StringProvider is fetched while the
 * assisted factory is built; fetching waits until that factory's create runs.
 */
package im.vector.riotx.features.crypto.verification;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class VerificationBottomSheetViewModel_AssistedFactory_Factory implements Factory<VerificationBottomSheetViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;

  private final Provider<StringProvider> stringProvider;

  public VerificationBottomSheetViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<StringProvider> stringProvider) {
    this.sessionProvider = sessionProvider;
    this.supportedVerificationMethodsProvider = supportedVerificationMethodsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public VerificationBottomSheetViewModel_AssistedFactory get() {
    // The assisted factory's constructor takes Provider arguments, so the providers are handed
    // over as they are and resolved later inside its create method.
    return newInstance(sessionProvider, supportedVerificationMethodsProvider, stringProvider);
  }

  public static VerificationBottomSheetViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<StringProvider> stringProvider) {
    return new VerificationBottomSheetViewModel_AssistedFactory_Factory(sessionProvider, supportedVerificationMethodsProvider, stringProvider);
  }

  /**
   * Static, so callers that already hold the three providers can build the assisted factory
   * directly without first creating this Factory.
   */
  public static VerificationBottomSheetViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
      Provider<StringProvider> stringProvider) {
    return new VerificationBottomSheetViewModel_AssistedFactory(sessionProvider, supportedVerificationMethodsProvider, stringProvider);
  }
}
