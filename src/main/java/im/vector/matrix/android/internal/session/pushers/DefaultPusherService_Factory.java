/*
 * Builds a DefaultPusherService for Dagger from six dependencies: a WorkManagerProvider, a
 * Monarchy, a session id string, the tasks that fetch and remove pushers, and a TaskExecutor. The
 * constructor stores one provider per dependency and resolves none of them. get() resolves all six
 * when it is called and forwards them to newInstance, which calls the service constructor in the
 * same argument order. create() only wraps the providers, so nothing is built until get() runs.
 */
package im.vector.matrix.android.internal.session.pushers;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.di.WorkManagerProvider;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultPusherService_Factory implements Factory<DefaultPusherService> {
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<GetPushersTask> getPusherTaskProvider;

  private final Provider<RemovePusherTask> removePusherTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultPusherService_Factory(Provider<WorkManagerProvider> workManagerProvider,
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
  public DefaultPusherService get() {
    // Providers are resolved left to right in constructor-parameter order, and a new service is
    // built on every call.
    return newInstance(workManagerProvider.get(), monarchyProvider.get(), sessionIdProvider.get(), getPusherTaskProvider.get(), removePusherTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultPusherService_Factory create(
      Provider<WorkManagerProvider> workManagerProvider, Provider<Monarchy> monarchyProvider,
      Provider<String> sessionIdProvider, Provider<GetPushersTask> getPusherTaskProvider,
      Provider<RemovePusherTask> removePusherTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultPusherService_Factory(workManagerProvider, monarchyProvider, sessionIdProvider, getPusherTaskProvider, removePusherTaskProvider, taskExecutorProvider);
  }

  public static DefaultPusherService newInstance(WorkManagerProvider workManagerProvider,
      Monarchy monarchy, String sessionId, GetPushersTask getPusherTask,
      RemovePusherTask removePusherTask, TaskExecutor taskExecutor) {
    // Arguments pass straight through in the order received, so any change to the parameter order
    // must match the DefaultPusherService constructor.
    return new DefaultPusherService(workManagerProvider, monarchy, sessionId, getPusherTask, removePusherTask, taskExecutor);
  }
}
