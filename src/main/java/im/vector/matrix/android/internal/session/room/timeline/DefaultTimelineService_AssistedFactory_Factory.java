/*
 * Lets Dagger obtain a DefaultTimelineService_AssistedFactory, which in turn builds
 * TimelineService objects per room. It holds nine providers, one for each timeline service
 * dependency except the room id. Unlike the task factories alongside it, get does not resolve
 * these providers. It hands the Provider objects themselves to newInstance, which passes them to
 * the assisted factory's constructor. Resolution therefore waits until the assisted factory's
 * create is called with a room id.
 */
package im.vector.matrix.android.internal.session.room.timeline;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper;
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultTimelineService_AssistedFactory_Factory implements Factory<DefaultTimelineService_AssistedFactory> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<GetContextOfEventTask> contextOfEventTaskProvider;

  private final Provider<TimelineEventDecryptor> eventDecryptorProvider;

  private final Provider<PaginationTask> paginationTaskProvider;

  private final Provider<FetchNextTokenAndPaginateTask> fetchNextTokenAndPaginateTaskProvider;

  private final Provider<TimelineEventMapper> timelineEventMapperProvider;

  private final Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider;

  /**
   * Stores the nine providers unchanged. The same parameters appear in the same sequence in
   * create, newInstance and the assisted factory's constructor, and that order must stay aligned
   * across all four.
   */
  public DefaultTimelineService_AssistedFactory_Factory(Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<GetContextOfEventTask> contextOfEventTaskProvider,
      Provider<TimelineEventDecryptor> eventDecryptorProvider,
      Provider<PaginationTask> paginationTaskProvider,
      Provider<FetchNextTokenAndPaginateTask> fetchNextTokenAndPaginateTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.contextOfEventTaskProvider = contextOfEventTaskProvider;
    this.eventDecryptorProvider = eventDecryptorProvider;
    this.paginationTaskProvider = paginationTaskProvider;
    this.fetchNextTokenAndPaginateTaskProvider = fetchNextTokenAndPaginateTaskProvider;
    this.timelineEventMapperProvider = timelineEventMapperProvider;
    this.readReceiptsSummaryMapperProvider = readReceiptsSummaryMapperProvider;
  }

  /**
   * Passes the providers without calling get on them, so building the assisted factory never
   * creates the Monarchy, the tasks, the decryptor or the mappers. A new assisted factory object
   * is returned on each call.
   */
  @Override
  public DefaultTimelineService_AssistedFactory get() {
    return newInstance(monarchyProvider, eventBusProvider, taskExecutorProvider, contextOfEventTaskProvider, eventDecryptorProvider, paginationTaskProvider, fetchNextTokenAndPaginateTaskProvider, timelineEventMapperProvider, readReceiptsSummaryMapperProvider);
  }

  /**
   * Static entry point that wraps the nine providers in this factory. No argument is checked, so a
   * null provider causes an error only later, when the assisted factory's create calls get on it.
   */
  public static DefaultTimelineService_AssistedFactory_Factory create(
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<GetContextOfEventTask> contextOfEventTaskProvider,
      Provider<TimelineEventDecryptor> eventDecryptorProvider,
      Provider<PaginationTask> paginationTaskProvider,
      Provider<FetchNextTokenAndPaginateTask> fetchNextTokenAndPaginateTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    return new DefaultTimelineService_AssistedFactory_Factory(monarchyProvider, eventBusProvider, taskExecutorProvider, contextOfEventTaskProvider, eventDecryptorProvider, paginationTaskProvider, fetchNextTokenAndPaginateTaskProvider, timelineEventMapperProvider, readReceiptsSummaryMapperProvider);
  }

  /**
   * Takes providers rather than values because the assisted factory's constructor expects
   * providers. This is the difference from the newInstance methods of the task factories, which
   * take resolved instances.
   */
  public static DefaultTimelineService_AssistedFactory newInstance(
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<GetContextOfEventTask> contextOfEventTaskProvider,
      Provider<TimelineEventDecryptor> eventDecryptorProvider,
      Provider<PaginationTask> paginationTaskProvider,
      Provider<FetchNextTokenAndPaginateTask> fetchNextTokenAndPaginateTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    return new DefaultTimelineService_AssistedFactory(monarchyProvider, eventBusProvider, taskExecutorProvider, contextOfEventTaskProvider, eventDecryptorProvider, paginationTaskProvider, fetchNextTokenAndPaginateTaskProvider, timelineEventMapperProvider, readReceiptsSummaryMapperProvider);
  }
}
