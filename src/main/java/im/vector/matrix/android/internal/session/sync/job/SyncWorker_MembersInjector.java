/*
 * Fills the three injectable fields of an already constructed SyncWorker with a SyncTask, a
 * TaskExecutor and a NetworkConnectivityChecker taken from providers. injectMembers runs the three
 * static setters in turn, and each setter can also be called alone to set just one field.
 */
package im.vector.matrix.android.internal.session.sync.job;

import dagger.MembersInjector;

import im.vector.matrix.android.internal.network.NetworkConnectivityChecker;
import im.vector.matrix.android.internal.session.sync.SyncTask;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class SyncWorker_MembersInjector implements MembersInjector<SyncWorker> {
  private final Provider<SyncTask> syncTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  public SyncWorker_MembersInjector(Provider<SyncTask> syncTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider) {
    this.syncTaskProvider = syncTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
  }

  public static MembersInjector<SyncWorker> create(Provider<SyncTask> syncTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider) {
    return new SyncWorker_MembersInjector(syncTaskProvider, taskExecutorProvider, networkConnectivityCheckerProvider);
  }

  @Override
  public void injectMembers(SyncWorker instance) {
    // Each provider is queried once per injectMembers call, so the worker gets whatever instance
    // that provider returns at that moment. Calling this again on the same worker overwrites all
    // three fields.
    injectSyncTask(instance, syncTaskProvider.get());
    injectTaskExecutor(instance, taskExecutorProvider.get());
    injectNetworkConnectivityChecker(instance, networkConnectivityCheckerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so SyncWorker must keep syncTask,
   * taskExecutor and networkConnectivityChecker non-private and reachable from this package.
   */
  public static void injectSyncTask(SyncWorker instance, SyncTask syncTask) {
    instance.syncTask = syncTask;
  }

  public static void injectTaskExecutor(SyncWorker instance, TaskExecutor taskExecutor) {
    instance.taskExecutor = taskExecutor;
  }

  public static void injectNetworkConnectivityChecker(SyncWorker instance,
      NetworkConnectivityChecker networkConnectivityChecker) {
    instance.networkConnectivityChecker = networkConnectivityChecker;
  }
}
