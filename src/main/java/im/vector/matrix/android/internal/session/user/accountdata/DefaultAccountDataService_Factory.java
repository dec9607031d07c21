/*
 * Supplies DefaultAccountDataService instances to Dagger. The service needs five collaborators: a
 * Monarchy, the UpdateUserAccountDataTask, the UserAccountDataSyncHandler, the
 * AccountDataDataSource and the TaskExecutor. The graph passes a provider for each one into create
 * or the constructor. Each get() resolves all five at that moment and passes them to newInstance
 * in the service constructor's parameter order. newInstance then builds a new service.
 */
package im.vector.matrix.android.internal.session.user.accountdata;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.sync.UserAccountDataSyncHandler;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultAccountDataService_Factory implements Factory<DefaultAccountDataService> {
  /**
   * All five fields are providers, so building this factory resolves nothing. Scoping in the graph
   * decides whether repeated get() calls receive the same collaborators.
   */
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  private final Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider;

  private final Provider<AccountDataDataSource> accountDataDataSourceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultAccountDataService_Factory(Provider<Monarchy> monarchyProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.monarchyProvider = monarchyProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.userAccountDataSyncHandlerProvider = userAccountDataSyncHandlerProvider;
    this.accountDataDataSourceProvider = accountDataDataSourceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultAccountDataService get() {
    // The order here must match the newInstance and constructor parameter order. Parameters of
    // different types are checked by the compiler, but reordering the constructor requires
    // updating this call.
    return newInstance(monarchyProvider.get(), updateUserAccountDataTaskProvider.get(), userAccountDataSyncHandlerProvider.get(), accountDataDataSourceProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultAccountDataService_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultAccountDataService_Factory(monarchyProvider, updateUserAccountDataTaskProvider, userAccountDataSyncHandlerProvider, accountDataDataSourceProvider, taskExecutorProvider);
  }

  /**
   * Builds the service straight from ready-made collaborators without touching any provider.
   */
  public static DefaultAccountDataService newInstance(Monarchy monarchy,
      UpdateUserAccountDataTask updateUserAccountDataTask,
      UserAccountDataSyncHandler userAccountDataSyncHandler,
      AccountDataDataSource accountDataDataSource, TaskExecutor taskExecutor) {
    return new DefaultAccountDataService(monarchy, updateUserAccountDataTask, userAccountDataSyncHandler, accountDataDataSource, taskExecutor);
  }
}
