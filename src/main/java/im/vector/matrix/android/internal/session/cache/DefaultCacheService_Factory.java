/*
 * Builds DefaultCacheService objects from a ClearCacheTask and a TaskExecutor. Each is fetched
 * from its provider whenever get() runs and passed through newInstance to the service constructor.
 * The factory stores only the two providers, so a new service is created on every call.
 */
package im.vector.matrix.android.internal.session.cache;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultCacheService_Factory implements Factory<DefaultCacheService> {
  private final Provider<ClearCacheTask> clearCacheTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultCacheService_Factory(Provider<ClearCacheTask> clearCacheTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.clearCacheTaskProvider = clearCacheTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultCacheService get() {
    // The clear-cache task is fetched before the executor, matching the constructor's parameter
    // order.
    return newInstance(clearCacheTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultCacheService_Factory create(
      Provider<ClearCacheTask> clearCacheTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultCacheService_Factory(clearCacheTaskProvider, taskExecutorProvider);
  }

  public static DefaultCacheService newInstance(ClearCacheTask clearCacheTask,
      TaskExecutor taskExecutor) {
    return new DefaultCacheService(clearCacheTask, taskExecutor);
  }
}
