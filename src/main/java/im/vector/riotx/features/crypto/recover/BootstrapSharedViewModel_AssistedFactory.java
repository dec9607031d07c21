/*
 * Implements BootstrapSharedViewModel's assisted Factory. create combines the caller's
 * BootstrapViewState and BootstrapBottomSheet.Args with five injected dependencies: strings,
 * session, the cross-signing task, the migration task and ReAuthHelper. Every create call reads
 * all five providers, so each view model gets whatever task objects those providers yield at that
 * moment.
 */
package im.vector.riotx.features.crypto.recover;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.login.ReAuthHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class BootstrapSharedViewModel_AssistedFactory implements BootstrapSharedViewModel.Factory {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> session;

  private final Provider<BootstrapCrossSigningTask> bootstrapTask;

  private final Provider<BackupToQuadSMigrationTask> migrationTask;

  private final Provider<ReAuthHelper> reAuthHelper;

  @Inject
  public BootstrapSharedViewModel_AssistedFactory(Provider<StringProvider> stringProvider,
      Provider<Session> session, Provider<BootstrapCrossSigningTask> bootstrapTask,
      Provider<BackupToQuadSMigrationTask> migrationTask, Provider<ReAuthHelper> reAuthHelper) {
    this.stringProvider = stringProvider;
    this.session = session;
    this.bootstrapTask = bootstrapTask;
    this.migrationTask = migrationTask;
    this.reAuthHelper = reAuthHelper;
  }

  @Override
  public BootstrapSharedViewModel create( BootstrapViewState state,
      BootstrapBottomSheet.Args args) {
    // Arguments follow the constructor's order: state, args, strings, session, cross-signing task,
    // migration task, ReAuthHelper. Each provider is read once per view model built.
    return new BootstrapSharedViewModel(state, args, stringProvider.get(), session.get(), bootstrapTask.get(), migrationTask.get(), reAuthHelper.get());
  }
}
