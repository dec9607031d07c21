/*
 * Fills the session field of an already constructed VectorSettingsActivity: injectMembers pulls a
 * Session from the stored provider and hands it to injectSession, which writes it straight into
 * the field.
 */
package im.vector.riotx.features.settings;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class VectorSettingsActivity_MembersInjector implements MembersInjector<VectorSettingsActivity> {
  private final Provider<Session> sessionProvider;

  public VectorSettingsActivity_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<VectorSettingsActivity> create(Provider<Session> sessionProvider) {
    return new VectorSettingsActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(VectorSettingsActivity instance) {
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Static, so callers already holding a Session can set the field without a provider; the direct
   * assignment needs the field to be non-private and visible from this package.
   */
  public static void injectSession(VectorSettingsActivity instance, Session session) {
    instance.session = session;
  }
}
