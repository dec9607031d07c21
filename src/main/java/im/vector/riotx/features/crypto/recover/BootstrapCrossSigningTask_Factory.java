/*
 * Produces BootstrapCrossSigningTask objects from a Session and a StringProvider, both taken from
 * providers when get is called. create stores the two providers. newInstance calls the constructor
 * with the session first and the string provider second, matching its parameter order.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class BootstrapCrossSigningTask_Factory implements Factory<BootstrapCrossSigningTask> {
  private final Provider<Session> sessionProvider;

  private final Provider<StringProvider> stringProvider;

  public BootstrapCrossSigningTask_Factory(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    this.sessionProvider = sessionProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BootstrapCrossSigningTask get() {
    // Reading the providers here rather than in the constructor means each task gets the Session
    // the provider returns at call time, and every call builds a new task.
    return newInstance(sessionProvider.get(), stringProvider.get());
  }

  public static BootstrapCrossSigningTask_Factory create(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    return new BootstrapCrossSigningTask_Factory(sessionProvider, stringProvider);
  }

  public static BootstrapCrossSigningTask newInstance(Session session,
      StringProvider stringProvider) {
    return new BootstrapCrossSigningTask(session, stringProvider);
  }
}
