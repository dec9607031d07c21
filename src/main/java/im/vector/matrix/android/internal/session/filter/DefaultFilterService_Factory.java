/*
 * Builds DefaultFilterService objects from a SaveFilterTask and a TaskExecutor. The constructor
 * stores the two providers, get() resolves both in that order, and newInstance calls the service
 * constructor with them.
 */
package im.vector.matrix.android.internal.session.filter;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultFilterService_Factory implements Factory<DefaultFilterService> {
  private final Provider<SaveFilterTask> saveFilterTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultFilterService_Factory(Provider<SaveFilterTask> saveFilterTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.saveFilterTaskProvider = saveFilterTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultFilterService get() {
    // Nothing is cached here. Each call yields a new service holding a task and executor taken
    // freshly from their providers.
    return newInstance(saveFilterTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultFilterService_Factory create(Provider<SaveFilterTask> saveFilterTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultFilterService_Factory(saveFilterTaskProvider, taskExecutorProvider);
  }

  public static DefaultFilterService newInstance(SaveFilterTask saveFilterTask,
      TaskExecutor taskExecutor) {
    return new DefaultFilterService(saveFilterTask, taskExecutor);
  }
}
