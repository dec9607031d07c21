/*
 * Builds DefaultPushersService from six dependencies: a WorkManagerProvider, a Monarchy, a session
 * id string, the get-pushers and remove-pusher tasks, and a TaskExecutor. get resolves every
 * provider on each call, in constructor-argument order, and forwards the values to newInstance,
 * which calls the constructor. The two task parameters are typed by the interfaces GetPushersTask
 * and RemovePusherTask, so the concrete tasks that arrive depend on the bindings that supply them.
 */
package im.vector.matrix.android.internal.session.pushers;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.di.WorkManagerProvider;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultPushersService_Factory implements Factory<DefaultPushersService> {
  /**
   * Despite its name, this field is a provider of the WorkManagerProvider object, not of a
   * WorkManager itself.
   */
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<Monarchy> monarchyProvider;

  /**
   * A bare String provider; the binding behind it decides which session id string is passed to the
   * service.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<GetPushersTask> getPusherTaskProvider;

  private final Provider<RemovePusherTask> removePusherTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultPushersService_Factory(Provider<WorkManagerProvider> workManagerProvider,
      Provider<Monarchy> monarchyProvider, Provider<String> sessionIdProvider,
      Provider<GetPushersTask> getPusherTaskProvider,
      Provider<RemovePusherTask> removePusherTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.workManagerProvider = workManagerProvider;
    this.monarchyProvider = monarchyProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.getPusherTaskProvider = getPusherTaskProvider;
    this.removePusherTaskProvider = removePusherTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultPushersService get() {
    // Calling get twice builds two separate services, so sharing one service relies on scoping set
    // outside this class.
    return newInstance(workManagerProvider.get(), monarchyProvider.get(), sessionIdProvider.get(), getPusherTaskProvider.get(), removePusherTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultPushersService_Factory create(
      Provider<WorkManagerProvider> workManagerProvider, Provider<Monarchy> monarchyProvider,
      Provider<String> sessionIdProvider, Provider<GetPushersTask> getPusherTaskProvider,
      Provider<RemovePusherTask> removePusherTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultPushersService_Factory(workManagerProvider, monarchyProvider, sessionIdProvider, getPusherTaskProvider, removePusherTaskProvider, taskExecutorProvider);
  }

  /**
   * The parameter order must stay aligned with the DefaultPushersService constructor, because the
   * same positions are used in get.
   */
  public static DefaultPushersService newInstance(WorkManagerProvider workManagerProvider,
      Monarchy monarchy, String sessionId, GetPushersTask getPusherTask,
      RemovePusherTask removePusherTask, TaskExecutor taskExecutor) {
    return new DefaultPushersService(workManagerProvider, monarchy, sessionId, getPusherTask, removePusherTask, taskExecutor);
  }
}
