/*
 * Dagger Factory for SignOutViewModel. create wraps a session provider, and newInstance is the one
 * place that calls the constructor, which get() uses as well.
 */
package im.vector.riotx.features.workers.signout;

import dagger.internal.Factory;
import im.vector.matrix.android.api.session.Session;
import javax.inject.Provider;

/**
 * Builds SignOutViewModel from the current session; the session is resolved afresh on every get().
 */
public final class SignOutViewModel_Factory implements Factory<SignOutViewModel> {
  private final Provider<Session> sessionProvider;

  public SignOutViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SignOutViewModel get() {
    // Each call returns a new SignOutViewModel; nothing is cached.
    return newInstance(sessionProvider.get());
  }

  public static SignOutViewModel_Factory create(Provider<Session> sessionProvider) {
    return new SignOutViewModel_Factory(sessionProvider);
  }

  public static SignOutViewModel newInstance(Session session) {
    return new SignOutViewModel(session);
  }
}
