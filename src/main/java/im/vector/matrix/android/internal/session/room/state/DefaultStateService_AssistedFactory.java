/*
 * Builds a StateService for one room. The room id arrives at call time, while the data source,
 * task executor and send-state task come from providers held since injection.
 */
package im.vector.matrix.android.internal.session.room.state;

import im.vector.matrix.android.api.session.room.state.StateService;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DefaultStateService_AssistedFactory implements DefaultStateService.Factory {
  private final Provider<StateEventDataSource> stateEventDataSource;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<SendStateTask> sendStateTask;

  @Inject
  public DefaultStateService_AssistedFactory(Provider<StateEventDataSource> stateEventDataSource,
      Provider<TaskExecutor> taskExecutor, Provider<SendStateTask> sendStateTask) {
    this.stateEventDataSource = stateEventDataSource;
    this.taskExecutor = taskExecutor;
    this.sendStateTask = sendStateTask;
  }

  /**
   * Each create() asks all three providers again, so each room's service gets whatever those
   * bindings return per request. roomId is passed through without any check here.
   */
  @Override
  public StateService create(String roomId) {
    return new DefaultStateService(roomId, stateEventDataSource.get(), taskExecutor.get(), sendStateTask.get());
  }
}
