/*
 * Produces SoftLogoutViewModel_AssistedFactory objects through Dagger's Factory interface. get()
 * hands the three stored providers, unresolved, to newInstance, which constructs the assisted
 * factory; the Session, session holder and authentication service are therefore looked up only
 * when that assisted factory creates a view model. create() wraps the providers into a new
 * instance of this factory.
 */
package im.vector.riotx.features.signout.soft;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.di.ActiveSessionHolder;

import javax.inject.Provider;

public final class SoftLogoutViewModel_AssistedFactory_Factory implements Factory<SoftLogoutViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public SoftLogoutViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.sessionProvider = sessionProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public SoftLogoutViewModel_AssistedFactory get() {
    // Passing providers instead of their values defers the Session lookup; resolving them here
    // would bind one session to every view model the assisted factory later creates.
    return newInstance(sessionProvider, activeSessionHolderProvider, authenticationServiceProvider);
  }

  public static SoftLogoutViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider, Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    // Every factory built here shares the same three provider objects, so they all resolve
    // dependencies the same way.
    return new SoftLogoutViewModel_AssistedFactory_Factory(sessionProvider, activeSessionHolderProvider, authenticationServiceProvider);
  }

  public static SoftLogoutViewModel_AssistedFactory newInstance(Provider<Session> sessionProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    // Returns a new assisted factory on each call; no provider is queried here.
    return new SoftLogoutViewModel_AssistedFactory(sessionProvider, activeSessionHolderProvider, authenticationServiceProvider);
  }
}
