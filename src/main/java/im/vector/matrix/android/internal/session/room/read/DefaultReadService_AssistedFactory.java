/*
 * Builds DefaultReadService instances for DefaultReadService.Factory. It holds one provider per
 * injected dependency, and on each create call it pairs the caller's room id with values fetched
 * from those providers at that moment. Every call yields a new service; whether the dependencies
 * are shared between services depends on how each provider is bound.
 */
package im.vector.matrix.android.internal.session.room.read;

import com.zhuinden.monarchy.Monarchy;
import im.vector.matrix.android.api.session.room.read.ReadService;
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper;
import im.vector.matrix.android.internal.task.TaskExecutor;
import java.lang.Override;
import java.lang.String;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds a read service per room: the room id is given per call, everything else comes from its provider.
 */
public final class DefaultReadService_AssistedFactory implements DefaultReadService.Factory {
  /**
   * Providers rather than values, so each dependency is fetched when create runs, not when this
   * factory is built.
   */
  private final Provider<Monarchy> monarchy;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<SetReadMarkersTask> setReadMarkersTask;

  private final Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapper;

  private final Provider<String> userId;

  /**
   * Dagger builds this factory from the five providers.
   */
  @Inject
  public DefaultReadService_AssistedFactory(Provider<Monarchy> monarchy,
      Provider<TaskExecutor> taskExecutor, Provider<SetReadMarkersTask> setReadMarkersTask,
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapper, Provider<String> userId) {
    this.monarchy = monarchy;
    this.taskExecutor = taskExecutor;
    this.setReadMarkersTask = setReadMarkersTask;
    this.readReceiptsSummaryMapper = readReceiptsSummaryMapper;
    this.userId = userId;
  }

  @Override
  public ReadService create(String roomId) {
    // Argument order must match the DefaultReadService constructor: room id first, user id last;
    // both are strings, so swapping them would not fail to compile.
    return new DefaultReadService(roomId, monarchy.get(), taskExecutor.get(), setReadMarkersTask.get(), readReceiptsSummaryMapper.get(), userId.get());
  }
}
