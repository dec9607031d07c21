/*
 * Builds one DefaultRoomPushRuleService per room. The caller supplies the room id, and the
 * set-notification-state task, Monarchy and TaskExecutor come from injected providers. The
 * providers are kept unresolved and are asked only inside create, once for each service built.
 */
package im.vector.matrix.android.internal.session.room.notification;

import com.zhuinden.monarchy.Monarchy;

import im.vector.matrix.android.api.session.room.notification.RoomPushRuleService;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DefaultRoomPushRuleService_AssistedFactory implements DefaultRoomPushRuleService.Factory {
  private final Provider<SetRoomNotificationStateTask> setRoomNotificationStateTask;

  private final Provider<Monarchy> monarchy;

  private final Provider<TaskExecutor> taskExecutor;

  @Inject
  public DefaultRoomPushRuleService_AssistedFactory(
      Provider<SetRoomNotificationStateTask> setRoomNotificationStateTask,
      Provider<Monarchy> monarchy, Provider<TaskExecutor> taskExecutor) {
    this.setRoomNotificationStateTask = setRoomNotificationStateTask;
    this.monarchy = monarchy;
    this.taskExecutor = taskExecutor;
  }

  @Override
  public RoomPushRuleService create(String roomId) {
    // Only roomId comes from the caller; every other argument is fetched fresh for this call. For
    // example, create("a") followed by create("b") yields two services with different room ids,
    // whose shared dependencies depend on provider scoping.
    return new DefaultRoomPushRuleService(
      roomId,
      setRoomNotificationStateTask.get(),
      monarchy.get(),
      taskExecutor.get()
    );
  }
}
