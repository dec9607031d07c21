/*
 * Produces WidgetManager instances from seven dependencies: an IntegrationManager, account-data
 * and state-event data sources, a TaskExecutor, a CreateWidgetTask, a WidgetFactory and the user
 * id string. The constructor stores a provider for each dependency. get() calls every provider
 * once, in declaration order, and passes the values to newInstance(), which invokes the
 * WidgetManager constructor. create() is a static wrapper around the factory constructor and takes
 * the same parameter list.
 */
package im.vector.matrix.android.internal.session.widgets;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager;
import im.vector.matrix.android.internal.session.room.state.StateEventDataSource;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource;
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class WidgetManager_Factory implements Factory<WidgetManager> {
  private final Provider<IntegrationManager> integrationManagerProvider;

  private final Provider<AccountDataDataSource> accountDataDataSourceProvider;

  private final Provider<StateEventDataSource> stateEventDataSourceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Typed as CreateWidgetTask rather than DefaultCreateWidgetTask, so the object received is
   * whatever the graph binds to that type.
   */
  private final Provider<CreateWidgetTask> createWidgetTaskProvider;

  private final Provider<WidgetFactory> widgetFactoryProvider;

  /**
   * Yields the String passed last to WidgetManager as userId; DefaultCreateWidgetTask_Factory
   * takes a Provider<String> in the same role.
   */
  private final Provider<String> userIdProvider;

  public WidgetManager_Factory(Provider<IntegrationManager> integrationManagerProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<StateEventDataSource> stateEventDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CreateWidgetTask> createWidgetTaskProvider,
      Provider<WidgetFactory> widgetFactoryProvider, Provider<String> userIdProvider) {
    this.integrationManagerProvider = integrationManagerProvider;
    this.accountDataDataSourceProvider = accountDataDataSourceProvider;
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.createWidgetTaskProvider = createWidgetTaskProvider;
    this.widgetFactoryProvider = widgetFactoryProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public WidgetManager get() {
    // All seven providers are resolved eagerly on every call, in constructor-parameter order; if
    // any provider throws, no WidgetManager is created.
    return newInstance(integrationManagerProvider.get(), accountDataDataSourceProvider.get(), stateEventDataSourceProvider.get(), taskExecutorProvider.get(), createWidgetTaskProvider.get(), widgetFactoryProvider.get(), userIdProvider.get());
  }

  public static WidgetManager_Factory create(
      Provider<IntegrationManager> integrationManagerProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<StateEventDataSource> stateEventDataSourceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CreateWidgetTask> createWidgetTaskProvider,
      Provider<WidgetFactory> widgetFactoryProvider, Provider<String> userIdProvider) {
    return new WidgetManager_Factory(integrationManagerProvider, accountDataDataSourceProvider, stateEventDataSourceProvider, taskExecutorProvider, createWidgetTaskProvider, widgetFactoryProvider, userIdProvider);
  }

  /**
   * Lets callers that already hold all seven values build a WidgetManager without providers;
   * userId is the only String parameter, so no other argument can be confused with it by type.
   */
  public static WidgetManager newInstance(IntegrationManager integrationManager,
      AccountDataDataSource accountDataDataSource,
      StateEventDataSource stateEventDataSource, TaskExecutor taskExecutor,
      CreateWidgetTask createWidgetTask, WidgetFactory widgetFactory, String userId) {
    return new WidgetManager(integrationManager, accountDataDataSource, stateEventDataSource, taskExecutor, createWidgetTask, widgetFactory, userId);
  }
}
