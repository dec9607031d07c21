/*
 * Fills the dependency fields of an existing Matrix object from five Dagger providers. The
 * providers are captured once, either by the constructor or through create. injectMembers then
 * pulls one value from each provider and hands it to a static setter that writes the matching
 * field. The static setters can also be called on their own to assign a single field without
 * touching the others.
 */
package im.vector.matrix.android.api;

import dagger.MembersInjector;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.matrix.android.internal.SessionManager;
import im.vector.matrix.android.internal.network.UserAgentHolder;
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver;

import javax.inject.Provider;

import org.matrix.olm.OlmManager;

public final class Matrix_MembersInjector implements MembersInjector<Matrix> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<UserAgentHolder> userAgentHolderProvider;

  private final Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

  private final Provider<OlmManager> olmManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Only stores the providers without calling any of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public Matrix_MembersInjector(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserAgentHolder> userAgentHolderProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider,
      Provider<OlmManager> olmManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.userAgentHolderProvider = userAgentHolderProvider;
    this.backgroundDetectionObserverProvider = backgroundDetectionObserverProvider;
    this.olmManagerProvider = olmManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<Matrix> create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserAgentHolder> userAgentHolderProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider,
      Provider<OlmManager> olmManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    return new Matrix_MembersInjector(
        authenticationServiceProvider, userAgentHolderProvider, backgroundDetectionObserverProvider, olmManagerProvider, sessionManagerProvider);
  }

  /**
   * Calls each provider's get once per injection, in a fixed order: authentication service, user
   * agent holder, background observer, Olm manager, then session manager. If a provider throws,
   * the fields after it stay unset while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(Matrix instance) {
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectUserAgentHolder(instance, userAgentHolderProvider.get());
    injectBackgroundDetectionObserver(instance, backgroundDetectionObserverProvider.get());
    injectOlmManager(instance, olmManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Writes straight into the field, so the field on Matrix has to be reachable from this package;
   * a null argument is stored as given with no check.
   */
  public static void injectAuthenticationService(
      Matrix instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectUserAgentHolder(Matrix instance, UserAgentHolder userAgentHolder) {
    instance.userAgentHolder = userAgentHolder;
  }

  public static void injectBackgroundDetectionObserver(
      Matrix instance, BackgroundDetectionObserver backgroundDetectionObserver) {
    instance.backgroundDetectionObserver = backgroundDetectionObserver;
  }

  public static void injectOlmManager(Matrix instance, OlmManager olmManager) {
    instance.olmManager = olmManager;
  }

  public static void injectSessionManager(Matrix instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
