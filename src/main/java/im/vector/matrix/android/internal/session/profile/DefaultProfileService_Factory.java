/*
 * Creates DefaultProfileService objects for Dagger from four providers: a TaskExecutor, a Monarchy
 * instance, a RefreshUserThreePidsTask and a GetProfileInfoTask. The service takes the
 * RefreshUserThreePidsTask and GetProfileInfoTask types rather than the Default task classes, so
 * the bindings decide which implementations it receives. Each get() reads all four providers and
 * calls newInstance, returning a new service object per call.
 */
package im.vector.matrix.android.internal.session.profile;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultProfileService_Factory implements Factory<DefaultProfileService> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RefreshUserThreePidsTask> refreshUserThreePidsTaskProvider;

  private final Provider<GetProfileInfoTask> getProfileInfoTaskProvider;

  public DefaultProfileService_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<RefreshUserThreePidsTask> refreshUserThreePidsTaskProvider,
      Provider<GetProfileInfoTask> getProfileInfoTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.monarchyProvider = monarchyProvider;
    this.refreshUserThreePidsTaskProvider = refreshUserThreePidsTaskProvider;
    this.getProfileInfoTaskProvider = getProfileInfoTaskProvider;
  }

  @Override
  public DefaultProfileService get() {
    // The task providers are resolved here, at service creation, so the service holds fixed task
    // instances rather than providers it could query again.
    return newInstance(taskExecutorProvider.get(), monarchyProvider.get(), refreshUserThreePidsTaskProvider.get(), getProfileInfoTaskProvider.get());
  }

  public static DefaultProfileService_Factory create(Provider<TaskExecutor> taskExecutorProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<RefreshUserThreePidsTask> refreshUserThreePidsTaskProvider,
      Provider<GetProfileInfoTask> getProfileInfoTaskProvider) {
    return new DefaultProfileService_Factory(taskExecutorProvider, monarchyProvider, refreshUserThreePidsTaskProvider, getProfileInfoTaskProvider);
  }

  /**
   * The parameter order is executor, Monarchy, refresh task, profile-info task, and it must stay
   * aligned with the get() call above.
   */
  public static DefaultProfileService newInstance(TaskExecutor taskExecutor, Monarchy monarchy,
      RefreshUserThreePidsTask refreshUserThreePidsTask, GetProfileInfoTask getProfileInfoTask) {
    return new DefaultProfileService(taskExecutor, monarchy, refreshUserThreePidsTask, getProfileInfoTask);
  }
}
