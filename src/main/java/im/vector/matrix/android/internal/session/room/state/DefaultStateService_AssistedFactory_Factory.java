/*
 * Supplies the per-room StateService factory to Dagger. Here get() calls no provider: it passes
 * the three providers themselves to the assisted factory, which resolves them only inside
 * create(roomId). Building this object therefore never constructs a data source, executor or task;
 * those are made per room, on demand.
 */
package im.vector.matrix.android.internal.session.room.state;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultStateService_AssistedFactory_Factory implements Factory<DefaultStateService_AssistedFactory> {
  private final Provider<StateEventDataSource> stateEventDataSourceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SendStateTask> sendStateTaskProvider;

  public DefaultStateService_AssistedFactory_Factory(
      Provider<StateEventDataSource> stateEventDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider, 
      Provider<SendStateTask> sendStateTaskProvider) {
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.sendStateTaskProvider = sendStateTaskProvider;
  }

  @Override
  public DefaultStateService_AssistedFactory get() {
    // Providers, not values, are forwarded here. Calling get() on them at this point would fix one
    // set of dependencies for every room that the assisted factory later serves.
    return newInstance(stateEventDataSourceProvider, taskExecutorProvider, sendStateTaskProvider);
  }

  public static DefaultStateService_AssistedFactory_Factory create(
      Provider<StateEventDataSource> stateEventDataSourceProvider, 
      Provider<TaskExecutor> taskExecutorProvider, 
      Provider<SendStateTask> sendStateTaskProvider) {
    return new DefaultStateService_AssistedFactory_Factory(stateEventDataSourceProvider, taskExecutorProvider, sendStateTaskProvider);
  }

  public static DefaultStateService_AssistedFactory newInstance(
      Provider<StateEventDataSource> stateEventDataSourceProvider, 
      Provider<TaskExecutor> taskExecutorProvider, 
      Provider<SendStateTask> sendStateTaskProvider) {
    return new DefaultStateService_AssistedFactory(stateEventDataSourceProvider, taskExecutorProvider, sendStateTaskProvider);
  }
}
