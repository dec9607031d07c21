/*
 * Supplies DefaultRelationService_AssistedFactory to Dagger. It stores the nine providers, and get
 * passes them on unresolved into a new assisted factory, so no dependency is built until a service
 * is created. The chain runs from this get, to the assisted factory, to its create with a room id,
 * and only then reads the providers. The static create builds this factory from the same providers
 * in the same order.
 */
package im.vector.matrix.android.internal.session.room.relation;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import im.vector.matrix.android.api.session.crypto.CryptoService;
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper;
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory;
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon;
import im.vector.matrix.android.internal.task.TaskExecutor;
import javax.inject.Provider;

/**
 * Supplies the relation assisted factory to the injector.
 */
public final class DefaultRelationService_AssistedFactory_Factory implements Factory<DefaultRelationService_AssistedFactory> {
  /**
   * The same nine providers the assisted factory holds, kept in the order its constructor takes
   * them.
   */
  private final Provider<String> sessionIdProvider;
  private final Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider;
  private final Provider<LocalEchoEventFactory> eventFactoryProvider;
  private final Provider<CryptoService> cryptoServiceProvider;
  private final Provider<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider;
  private final Provider<FetchEditHistoryTask> fetchEditHistoryTaskProvider;
  private final Provider<TimelineEventMapper> timelineEventMapperProvider;
  private final Provider<Monarchy> monarchyProvider;
  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public DefaultRelationService_AssistedFactory_Factory(Provider<String> sessionIdProvider,
      Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider,
      Provider<LocalEchoEventFactory> eventFactoryProvider, Provider<CryptoService> cryptoServiceProvider,
      Provider<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider,
      Provider<FetchEditHistoryTask> fetchEditHistoryTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider, Provider<Monarchy> monarchyProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.timelineSendEventWorkCommonProvider = timelineSendEventWorkCommonProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.findReactionEventForUndoTaskProvider = findReactionEventForUndoTaskProvider;
    this.fetchEditHistoryTaskProvider = fetchEditHistoryTaskProvider;
    this.timelineEventMapperProvider = timelineEventMapperProvider;
    this.monarchyProvider = monarchyProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  /**
   * Each get returns a new assisted factory. The providers are handed on as they are, so their
   * values are read only when that factory's create is called.
   */
  @Override
  public DefaultRelationService_AssistedFactory get() {
    return new DefaultRelationService_AssistedFactory(sessionIdProvider, timelineSendEventWorkCommonProvider, eventFactoryProvider, cryptoServiceProvider, findReactionEventForUndoTaskProvider, fetchEditHistoryTaskProvider, timelineEventMapperProvider, monarchyProvider, taskExecutorProvider);
  }

  /**
   * Builds the factory outside the injector; the arguments are the constructor's, in the same
   * order.
   */
  public static DefaultRelationService_AssistedFactory_Factory create(Provider<String> sessionIdProvider,
      Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider,
      Provider<LocalEchoEventFactory> eventFactoryProvider, Provider<CryptoService> cryptoServiceProvider,
      Provider<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider,
      Provider<FetchEditHistoryTask> fetchEditHistoryTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider, Provider<Monarchy> monarchyProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    // The providers go to the constructor unchanged; none is resolved at this point.
    return new DefaultRelationService_AssistedFactory_Factory(sessionIdProvider, timelineSendEventWorkCommonProvider, eventFactoryProvider, cryptoServiceProvider, findReactionEventForUndoTaskProvider, fetchEditHistoryTaskProvider, timelineEventMapperProvider, monarchyProvider, taskExecutorProvider);
  }
}
