/*
 * Supplies BootstrapSharedViewModel_AssistedFactory with five providers: strings, session, the
 * cross-signing task, the backup migration task and ReAuthHelper. get forwards the providers
 * themselves rather than their values, so none of the five dependencies is resolved when the
 * assisted factory is built. They are resolved only inside its create, once for each view model.
 * create and newInstance take the same parameter order, which newInstance passes unchanged to the
 * assisted factory's constructor.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.login.ReAuthHelper;

import javax.inject.Provider;

public final class BootstrapSharedViewModel_AssistedFactory_Factory implements Factory<BootstrapSharedViewModel_AssistedFactory> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<BootstrapCrossSigningTask> bootstrapTaskProvider;

  private final Provider<BackupToQuadSMigrationTask> migrationTaskProvider;

  private final Provider<ReAuthHelper> reAuthHelperProvider;

  /**
   * The five providers are kept for the factory's whole lifetime, and no resolved value is cached
   * in this class.
   */
  public BootstrapSharedViewModel_AssistedFactory_Factory(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider,
      Provider<BootstrapCrossSigningTask> bootstrapTaskProvider,
      Provider<BackupToQuadSMigrationTask> migrationTaskProvider,
      Provider<ReAuthHelper> reAuthHelperProvider) {
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
    this.bootstrapTaskProvider = bootstrapTaskProvider;
    this.migrationTaskProvider = migrationTaskProvider;
    this.reAuthHelperProvider = reAuthHelperProvider;
  }

  @Override
  public BootstrapSharedViewModel_AssistedFactory get() {
    // Calling get on the providers here would fix one Session and one pair of tasks for every view
    // model the assisted factory later creates. Forwarding the providers keeps each view model's
    // dependencies separate.
    return newInstance(stringProvider, sessionProvider, bootstrapTaskProvider, migrationTaskProvider, reAuthHelperProvider);
  }

  public static BootstrapSharedViewModel_AssistedFactory_Factory create(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider,
      Provider<BootstrapCrossSigningTask> bootstrapTaskProvider,
      Provider<BackupToQuadSMigrationTask> migrationTaskProvider,
      Provider<ReAuthHelper> reAuthHelperProvider) {
    return new BootstrapSharedViewModel_AssistedFactory_Factory(stringProvider, sessionProvider, bootstrapTaskProvider, migrationTaskProvider, reAuthHelperProvider);
  }

  /**
   * The parameter order must match the assisted factory's constructor. Any swap between same-typed
   * providers would pass the wrong dependency, and any other swap would fail to compile.
   */
  public static BootstrapSharedViewModel_AssistedFactory newInstance(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider,
      Provider<BootstrapCrossSigningTask> bootstrapTaskProvider,
      Provider<BackupToQuadSMigrationTask> migrationTaskProvider,
      Provider<ReAuthHelper> reAuthHelperProvider) {
    return new BootstrapSharedViewModel_AssistedFactory(stringProvider, sessionProvider, bootstrapTaskProvider, migrationTaskProvider, reAuthHelperProvider);
  }
}
