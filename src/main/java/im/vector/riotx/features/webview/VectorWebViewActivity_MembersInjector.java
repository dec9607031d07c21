/*
 * Sets the session field on a VectorWebViewActivity that already exists, rather than building one.
 * injectMembers asks the held Session provider for a value and passes it to injectSession, which
 * writes the field. The static injectSession can also be called alone with a Session the caller
 * supplies.
 */
package im.vector.riotx.features.webview;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class VectorWebViewActivity_MembersInjector implements MembersInjector<VectorWebViewActivity> {
  private final Provider<Session> sessionProvider;

  public VectorWebViewActivity_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<VectorWebViewActivity> create(Provider<Session> sessionProvider) {
    return new VectorWebViewActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(VectorWebViewActivity instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(VectorWebViewActivity instance, Session session) {
    // Direct field assignment from another class, so session cannot be private and must be visible
    // within this package.
    instance.session = session;
  }
}
