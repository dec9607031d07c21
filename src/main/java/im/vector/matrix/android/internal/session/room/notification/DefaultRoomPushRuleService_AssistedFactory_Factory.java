/*
 * Lets Dagger obtain DefaultRoomPushRuleService_AssistedFactory objects from three providers: the
 * set-notification-state task, Monarchy and TaskExecutor. Unlike a plain factory, get passes the
 * providers themselves rather than their values. Resolution is therefore put off until the
 * assisted factory's own create runs with a room id. The static create and newInstance mirror the
 * constructors of this class and of the assisted factory.
 */
package im.vector.matrix.android.internal.session.room.notification;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultRoomPushRuleService_AssistedFactory_Factory implements Factory<DefaultRoomPushRuleService_AssistedFactory> {
  private final Provider<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * The fields keep the providers themselves, because the assisted factory needs providers and not
   * resolved objects.
   */
  public DefaultRoomPushRuleService_AssistedFactory_Factory(
      Provider<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider,
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider) {
    this.setRoomNotificationStateTaskProvider = setRoomNotificationStateTaskProvider;
    this.monarchyProvider = monarchyProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultRoomPushRuleService_AssistedFactory get() {
    // No provider is called here, so building the assisted factory cannot fail because a
    // dependency cannot be resolved. Any such failure happens later, in
    // DefaultRoomPushRuleService_AssistedFactory.create.
    return newInstance(setRoomNotificationStateTaskProvider, monarchyProvider, taskExecutorProvider);
  }

  public static DefaultRoomPushRuleService_AssistedFactory_Factory create(
      Provider<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider,
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultRoomPushRuleService_AssistedFactory_Factory(setRoomNotificationStateTaskProvider, monarchyProvider, taskExecutorProvider);
  }

  public static DefaultRoomPushRuleService_AssistedFactory newInstance(
      Provider<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider,
      Provider<Monarchy> monarchyProvider, Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultRoomPushRuleService_AssistedFactory(setRoomNotificationStateTaskProvider, monarchyProvider, taskExecutorProvider);
  }
}
