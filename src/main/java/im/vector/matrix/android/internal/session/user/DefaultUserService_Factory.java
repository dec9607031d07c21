/*
 * Builds DefaultUserService objects for Dagger's object graph. The graph hands four javax.inject
 * providers to the constructor or to create. Each get() call pulls one value from every provider
 * and passes them to newInstance, in the same order as the DefaultUserService constructor's
 * parameters. newInstance then calls that constructor directly. Code that already holds the four
 * dependencies can call newInstance itself and skip the providers.
 */
package im.vector.matrix.android.internal.session.user;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.user.accountdata.UpdateIgnoredUserIdsTask;
import im.vector.matrix.android.internal.session.user.model.SearchUserTask;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultUserService_Factory implements Factory<DefaultUserService> {
  /**
   * Kept as providers rather than resolved values, so nothing is looked up until get() runs.
   * Whether repeated get() calls share these dependencies depends on how each provider is scoped
   * in the graph.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<SearchUserTask> searchUserTaskProvider;

  private final Provider<UpdateIgnoredUserIdsTask> updateIgnoredUserIdsTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultUserService_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<SearchUserTask> searchUserTaskProvider,
      Provider<UpdateIgnoredUserIdsTask> updateIgnoredUserIdsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.searchUserTaskProvider = searchUserTaskProvider;
    this.updateIgnoredUserIdsTaskProvider = updateIgnoredUserIdsTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultUserService get() {
    // Builds a fresh DefaultUserService on every call, because this factory keeps no cached
    // instance.
    return newInstance(userDataSourceProvider.get(), searchUserTaskProvider.get(), updateIgnoredUserIdsTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultUserService_Factory create(Provider<UserDataSource> userDataSourceProvider,
      Provider<SearchUserTask> searchUserTaskProvider,
      Provider<UpdateIgnoredUserIdsTask> updateIgnoredUserIdsTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultUserService_Factory(userDataSourceProvider, searchUserTaskProvider, updateIgnoredUserIdsTaskProvider, taskExecutorProvider);
  }

  public static DefaultUserService newInstance(UserDataSource userDataSource,
      SearchUserTask searchUserTask, UpdateIgnoredUserIdsTask updateIgnoredUserIdsTask,
      TaskExecutor taskExecutor) {
    return new DefaultUserService(userDataSource, searchUserTask, updateIgnoredUserIdsTask, taskExecutor);
  }
}
