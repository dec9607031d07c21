/*
 * Supplies DeactivateAccountViewModel_AssistedFactory for Dagger. get passes the Session provider
 * itself to newInstance instead of resolving it, so no Session is obtained here; the assisted
 * factory resolves it later, inside its own create.
 */
package im.vector.riotx.features.settings.account.deactivation;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class DeactivateAccountViewModel_AssistedFactory_Factory implements Factory<DeactivateAccountViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public DeactivateAccountViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DeactivateAccountViewModel_AssistedFactory get() {
    // Handing over the provider keeps the Session lookup deferred until a view model is actually
    // built.
    return newInstance(sessionProvider);
  }

  public static DeactivateAccountViewModel_AssistedFactory_Factory create(Provider<Session> sessionProvider) {
    return new DeactivateAccountViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static DeactivateAccountViewModel_AssistedFactory newInstance(Provider<Session> session) {
    return new DeactivateAccountViewModel_AssistedFactory(session);
  }
}
