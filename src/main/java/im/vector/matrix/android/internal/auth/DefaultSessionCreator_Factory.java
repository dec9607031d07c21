/*
 * Builds DefaultSessionCreator objects from providers of the session-params store, the session
 * manager and the pending-session store. get resolves each provider once per call, in that order,
 * and passes the three values to the constructor through newInstance.
 */
package im.vector.matrix.android.internal.auth;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.SessionManager;

import javax.inject.Provider;

public final class DefaultSessionCreator_Factory implements Factory<DefaultSessionCreator> {
  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PendingSessionStore> pendingSessionStoreProvider;

  public DefaultSessionCreator_Factory(
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PendingSessionStore> pendingSessionStoreProvider) {
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.pendingSessionStoreProvider = pendingSessionStoreProvider;
  }

  /**
   * Every call produces a new DefaultSessionCreator. Whether the store and manager it receives are
   * shared with other objects depends on how their own providers are bound, not on this factory.
   */
  @Override
  public DefaultSessionCreator get() {
    return newInstance(sessionParamsStoreProvider.get(), sessionManagerProvider.get(), pendingSessionStoreProvider.get());
  }

  public static DefaultSessionCreator_Factory create(
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PendingSessionStore> pendingSessionStoreProvider) {
    return new DefaultSessionCreator_Factory(sessionParamsStoreProvider, sessionManagerProvider, pendingSessionStoreProvider);
  }

  /**
   * Code that already holds the three values can build a creator here directly, skipping the
   * providers.
   */
  public static DefaultSessionCreator newInstance(SessionParamsStore sessionParamsStore,
      SessionManager sessionManager, PendingSessionStore pendingSessionStore) {
    return new DefaultSessionCreator(sessionParamsStore, sessionManager, pendingSessionStore);
  }
}
