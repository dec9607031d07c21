/*
 * Builds IntegrationManager for Dagger from six dependencies: a configuration, a task executor, a
 * Monarchy instance, an account-data update task, an account-data source and a widget factory.
 * Each one is held as a Provider, so nothing is resolved until get runs. get resolves all six in
 * constructor order and hands them to newInstance, which forwards them unchanged to the
 * constructor. create is the static entry point that wraps existing providers.
 */
package im.vector.matrix.android.internal.session.integrationmanager;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.api.MatrixConfiguration;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource;
import im.vector.matrix.android.internal.session.user.accountdata.UpdateUserAccountDataTask;
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class IntegrationManager_Factory implements Factory<IntegrationManager> {
  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  private final Provider<AccountDataDataSource> accountDataDataSourceProvider;

  private final Provider<WidgetFactory> widgetFactoryProvider;

  /**
   * The providers are stored as given and none is invoked here, so a null provider fails only when
   * get calls it.
   */
  public IntegrationManager_Factory(Provider<MatrixConfiguration> matrixConfigurationProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<Monarchy> monarchyProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<WidgetFactory> widgetFactoryProvider) {
    this.matrixConfigurationProvider = matrixConfigurationProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.monarchyProvider = monarchyProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.accountDataDataSourceProvider = accountDataDataSourceProvider;
    this.widgetFactoryProvider = widgetFactoryProvider;
  }

  @Override
  public IntegrationManager get() {
    // The providers are called left to right on every get, and a new IntegrationManager is created
    // each time. Whether it shares its dependencies with other objects depends on how those
    // providers are scoped.
    return newInstance(matrixConfigurationProvider.get(), taskExecutorProvider.get(), monarchyProvider.get(), updateUserAccountDataTaskProvider.get(), accountDataDataSourceProvider.get(), widgetFactoryProvider.get());
  }

  public static IntegrationManager_Factory create(
      Provider<MatrixConfiguration> matrixConfigurationProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<Monarchy> monarchyProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<WidgetFactory> widgetFactoryProvider) {
    return new IntegrationManager_Factory(matrixConfigurationProvider, taskExecutorProvider, monarchyProvider, updateUserAccountDataTaskProvider, accountDataDataSourceProvider, widgetFactoryProvider);
  }

  public static IntegrationManager newInstance(MatrixConfiguration matrixConfiguration,
      TaskExecutor taskExecutor, Monarchy monarchy,
      UpdateUserAccountDataTask updateUserAccountDataTask,
      AccountDataDataSource accountDataDataSource, WidgetFactory widgetFactory) {
    // Pure pass-through with no extra logic, so callers can build an IntegrationManager directly
    // from dependencies of their choice without going through providers.
    return new IntegrationManager(matrixConfiguration, taskExecutor, monarchy, updateUserAccountDataTask, accountDataDataSource, widgetFactory);
  }
}
