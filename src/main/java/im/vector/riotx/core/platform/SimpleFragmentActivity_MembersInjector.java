/*
 * Fills the session field of an activity that already exists: injectMembers takes a Session from
 * the stored provider and passes it to injectSession, which writes it into the field. No activity
 * is constructed here, so the caller must supply the instance.
 */
package im.vector.riotx.core.platform;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class SimpleFragmentActivity_MembersInjector
    implements MembersInjector<SimpleFragmentActivity> {
  private final Provider<Session> sessionProvider;

  public SimpleFragmentActivity_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SimpleFragmentActivity> create(
      Provider<Session> sessionProvider) {
    return new SimpleFragmentActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(SimpleFragmentActivity instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(SimpleFragmentActivity instance, Session session) {
    // A plain field write, so session must be reachable from this package.
    instance.session = session;
  }
}
