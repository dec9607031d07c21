/*
 * Lets Dagger obtain DefaultReadService_AssistedFactory objects from five providers: Monarchy,
 * TaskExecutor, SetReadMarkersTask, ReadReceiptsSummaryMapper and the current user id as a String.
 * The get method does not resolve any of them. It passes the providers through newInstance to the
 * assisted factory, which resolves them later when it builds a read service. The static create,
 * the constructor and newInstance all take the providers in the same order, and that order has to
 * match the assisted factory's constructor.
 */
package im.vector.matrix.android.internal.session.room.read;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultReadService_AssistedFactory_Factory implements Factory<DefaultReadService_AssistedFactory> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SetReadMarkersTask> setReadMarkersTaskProvider;

  private final Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider;

  /**
   * This provider is typed only as String, so the type system cannot tell a user id from any other
   * string binding. The qualifier on the binding is what selects the right value.
   */
  private final Provider<String> userIdProvider;

  public DefaultReadService_AssistedFactory_Factory(Provider<Monarchy> monarchyProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SetReadMarkersTask> setReadMarkersTaskProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider,
      Provider<String> userIdProvider) {
    this.monarchyProvider = monarchyProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.setReadMarkersTaskProvider = setReadMarkersTaskProvider;
    this.readReceiptsSummaryMapperProvider = readReceiptsSummaryMapperProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultReadService_AssistedFactory get() {
    // Passing the providers rather than their values means the user id and services are read each
    // time the assisted factory builds a service, not once here.
    return newInstance(monarchyProvider, taskExecutorProvider, setReadMarkersTaskProvider, readReceiptsSummaryMapperProvider, userIdProvider);
  }

  public static DefaultReadService_AssistedFactory_Factory create(
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<SetReadMarkersTask> setReadMarkersTaskProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider,
      Provider<String> userIdProvider) {
    return new DefaultReadService_AssistedFactory_Factory(monarchyProvider, taskExecutorProvider, setReadMarkersTaskProvider, readReceiptsSummaryMapperProvider, userIdProvider);
  }

  /**
   * Each argument has a distinct type, so a wrong order fails to compile. Adding another String
   * provider would remove that check for the two strings.
   */
  public static DefaultReadService_AssistedFactory newInstance(Provider<Monarchy> monarchyProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SetReadMarkersTask> setReadMarkersTaskProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider,
      Provider<String> userIdProvider) {
    return new DefaultReadService_AssistedFactory(monarchyProvider, taskExecutorProvider, setReadMarkersTaskProvider, readReceiptsSummaryMapperProvider, userIdProvider);
  }
}
