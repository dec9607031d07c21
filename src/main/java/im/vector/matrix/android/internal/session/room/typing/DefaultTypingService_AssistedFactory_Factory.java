/*
 * Supplies DefaultTypingService_AssistedFactory instances. Unlike factories that resolve
 * dependencies in get, this one passes the Provider objects themselves through newInstance. The
 * TaskExecutor and SendTypingTask are fetched only later, when the assisted factory's create is
 * called with a room id.
 */
package im.vector.matrix.android.internal.session.room.typing;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultTypingService_AssistedFactory_Factory implements Factory<DefaultTypingService_AssistedFactory> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SendTypingTask> sendTypingTaskProvider;

  public DefaultTypingService_AssistedFactory_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<SendTypingTask> sendTypingTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.sendTypingTaskProvider = sendTypingTaskProvider;
  }

  @Override
  public DefaultTypingService_AssistedFactory get() {
    // Providers are forwarded, not their values. Calling get on them here would fix one
    // TaskExecutor and one SendTypingTask for every room the returned factory builds, instead of
    // resolving them on each create call.
    return newInstance(taskExecutorProvider, sendTypingTaskProvider);
  }

  public static DefaultTypingService_AssistedFactory_Factory create(
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SendTypingTask> sendTypingTaskProvider) {
    return new DefaultTypingService_AssistedFactory_Factory(taskExecutorProvider, sendTypingTaskProvider);
  }

  public static DefaultTypingService_AssistedFactory newInstance(
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SendTypingTask> sendTypingTaskProvider) {
    return new DefaultTypingService_AssistedFactory(taskExecutorProvider, sendTypingTaskProvider);
  }
}
