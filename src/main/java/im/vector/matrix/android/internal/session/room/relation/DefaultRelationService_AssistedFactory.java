/*
 * Builds DefaultRelationService instances for DefaultRelationService.Factory. It keeps one
 * provider for each of the nine injected dependencies. On each create call it builds a new service
 * from the caller's room id and the values those providers return at that moment. The services
 * therefore differ only in room id unless a provider returns new objects per call.
 */
package im.vector.matrix.android.internal.session.room.relation;

import com.zhuinden.monarchy.Monarchy;
import im.vector.matrix.android.api.session.crypto.CryptoService;
import im.vector.matrix.android.api.session.room.model.relation.RelationService;
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper;
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory;
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon;
import im.vector.matrix.android.internal.task.TaskExecutor;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates the relation service for a single room id given by the caller.
 */
public final class DefaultRelationService_AssistedFactory implements DefaultRelationService.Factory {
  /**
   * Providers are held rather than values, so every create call fetches the dependencies again.
   */
  private final Provider<String> sessionId;
  private final Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommon;
  private final Provider<LocalEchoEventFactory> eventFactory;
  private final Provider<CryptoService> cryptoService;
  private final Provider<FindReactionEventForUndoTask> findReactionEventForUndoTask;
  private final Provider<FetchEditHistoryTask> fetchEditHistoryTask;
  private final Provider<TimelineEventMapper> timelineEventMapper;
  private final Provider<Monarchy> monarchy;
  private final Provider<TaskExecutor> taskExecutor;

  /**
   * Dagger builds this factory from the nine providers.
   */
  @Inject
  public DefaultRelationService_AssistedFactory(Provider<String> sessionId,
      Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommon,
      Provider<LocalEchoEventFactory> eventFactory, Provider<CryptoService> cryptoService,
      Provider<FindReactionEventForUndoTask> findReactionEventForUndoTask,
      Provider<FetchEditHistoryTask> fetchEditHistoryTask,
      Provider<TimelineEventMapper> timelineEventMapper, Provider<Monarchy> monarchy,
      Provider<TaskExecutor> taskExecutor) {
    this.sessionId = sessionId;
    this.timelineSendEventWorkCommon = timelineSendEventWorkCommon;
    this.eventFactory = eventFactory;
    this.cryptoService = cryptoService;
    this.findReactionEventForUndoTask = findReactionEventForUndoTask;
    this.fetchEditHistoryTask = fetchEditHistoryTask;
    this.timelineEventMapper = timelineEventMapper;
    this.monarchy = monarchy;
    this.taskExecutor = taskExecutor;
  }

  /**
   * Argument order must match the service constructor: roomId first, then the dependencies in
   * declared order; roomId and sessionId are both strings, so swapping them would not fail to
   * compile.
   */
  @Override
  public RelationService create(String roomId) {
    return new DefaultRelationService(roomId, sessionId.get(), timelineSendEventWorkCommon.get(), eventFactory.get(), cryptoService.get(), findReactionEventForUndoTask.get(), fetchEditHistoryTask.get(), timelineEventMapper.get(), monarchy.get(), taskExecutor.get());
  }
}
