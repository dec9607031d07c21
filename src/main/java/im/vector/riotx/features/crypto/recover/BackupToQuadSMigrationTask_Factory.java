/*
 * Produces BackupToQuadSMigrationTask objects from a Session and a StringProvider, both taken from
 * providers at each get call. create only stores the providers. newInstance calls the constructor
 * with the session first and the string provider second, which matches the parameter order.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class BackupToQuadSMigrationTask_Factory implements Factory<BackupToQuadSMigrationTask> {
  private final Provider<Session> sessionProvider;

  private final Provider<StringProvider> stringProvider;

  public BackupToQuadSMigrationTask_Factory(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    this.sessionProvider = sessionProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BackupToQuadSMigrationTask get() {
    // The providers are read when get runs, not when the factory is built. Each task therefore
    // receives whatever Session the provider yields at that moment, and a new task is built on
    // every call.
    return newInstance(sessionProvider.get(), stringProvider.get());
  }

  public static BackupToQuadSMigrationTask_Factory create(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    return new BackupToQuadSMigrationTask_Factory(sessionProvider, stringProvider);
  }

  public static BackupToQuadSMigrationTask newInstance(Session session,
      StringProvider stringProvider) {
    return new BackupToQuadSMigrationTask(session, stringProvider);
  }
}
