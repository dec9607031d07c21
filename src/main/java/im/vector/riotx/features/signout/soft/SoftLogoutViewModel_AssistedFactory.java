/*
 * Implements SoftLogoutViewModel.Factory by joining a caller-supplied initial state with three
 * injected dependencies: Session, ActiveSessionHolder and AuthenticationService. The constructor
 * only stores providers; each create() call resolves all three and passes them, after the state,
 * to the view-model constructor.
 */
package im.vector.riotx.features.signout.soft;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.di.ActiveSessionHolder;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SoftLogoutViewModel_AssistedFactory implements SoftLogoutViewModel.Factory {
  private final Provider<Session> session;

  private final Provider<ActiveSessionHolder> activeSessionHolder;

  private final Provider<AuthenticationService> authenticationService;

  @Inject
  public SoftLogoutViewModel_AssistedFactory(Provider<Session> session,
      Provider<ActiveSessionHolder> activeSessionHolder,
      Provider<AuthenticationService> authenticationService) {
    this.session = session;
    this.activeSessionHolder = activeSessionHolder;
    this.authenticationService = authenticationService;
  }

  @Override
  public SoftLogoutViewModel create(SoftLogoutViewState initialState) {
    // Providers are resolved here rather than in the constructor, so each view model receives the
    // session and services current at creation time; building the factory alone never requests a
    // Session.
    return new SoftLogoutViewModel(
        initialState,
        session.get(),
        activeSessionHolder.get(),
        authenticationService.get());
  }
}
