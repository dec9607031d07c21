/*
 * Implements DefaultTimelineService.Factory so a TimelineService can be built for a room id that
 * is only known at run time. The other nine dependencies come from injected providers. The @Inject
 * constructor only stores those providers. create resolves every one of them and passes roomId
 * first, followed by the resolved values, to the DefaultTimelineService constructor. Because the
 * fields hold providers rather than values, no dependency is created until create runs.
 */
package im.vector.matrix.android.internal.session.room.timeline;

import com.zhuinden.monarchy.Monarchy;

import im.vector.matrix.android.api.session.room.timeline.TimelineService;
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper;
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultTimelineService_AssistedFactory implements DefaultTimelineService.Factory {
  private final Provider<Monarchy> monarchy;

  private final Provider<EventBus> eventBus;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<GetContextOfEventTask> contextOfEventTask;

  private final Provider<TimelineEventDecryptor> eventDecryptor;

  private final Provider<PaginationTask> paginationTask;

  private final Provider<FetchNextTokenAndPaginateTask> fetchNextTokenAndPaginateTask;

  private final Provider<TimelineEventMapper> timelineEventMapper;

  private final Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapper;

  /**
   * Receives Provider references instead of instances, so building this factory resolves nothing.
   * All resolution waits for create.
   */
  @Inject
  public DefaultTimelineService_AssistedFactory(Provider<Monarchy> monarchy,
      Provider<EventBus> eventBus, Provider<TaskExecutor> taskExecutor,
      Provider<GetContextOfEventTask> contextOfEventTask,
      Provider<TimelineEventDecryptor> eventDecryptor,
      Provider<PaginationTask> paginationTask,
      Provider<FetchNextTokenAndPaginateTask> fetchNextTokenAndPaginateTask,
      Provider<TimelineEventMapper> timelineEventMapper,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapper) {
    this.monarchy = monarchy;
    this.eventBus = eventBus;
    this.taskExecutor = taskExecutor;
    this.contextOfEventTask = contextOfEventTask;
    this.eventDecryptor = eventDecryptor;
    this.paginationTask = paginationTask;
    this.fetchNextTokenAndPaginateTask = fetchNextTokenAndPaginateTask;
    this.timelineEventMapper = timelineEventMapper;
    this.readReceiptsSummaryMapper = readReceiptsSummaryMapper;
  }

  /**
   * roomId is the only per-call input. Each call resolves all nine providers again, so services
   * built for different rooms get whatever instances the providers return at that moment. The
   * result is typed as the TimelineService interface.
   */
  @Override
  public TimelineService create(String roomId) {
    return new DefaultTimelineService(roomId, monarchy.get(), eventBus.get(), taskExecutor.get(), contextOfEventTask.get(), eventDecryptor.get(), paginationTask.get(), fetchNextTokenAndPaginateTask.get(), timelineEventMapper.get(), readReceiptsSummaryMapper.get());
  }
}
