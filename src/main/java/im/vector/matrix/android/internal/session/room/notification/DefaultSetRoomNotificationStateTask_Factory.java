/*
 * Produces DefaultSetRoomNotificationStateTask objects from a Monarchy, a RemovePushRuleTask and
 * an AddPushRuleTask, each taken from its own provider. The get method resolves all three on every
 * call and passes them through newInstance to the task's constructor. The static create only
 * records the providers, so the dependencies are not touched until get is called.
 */
package im.vector.matrix.android.internal.session.room.notification;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.pushers.AddPushRuleTask;
import im.vector.matrix.android.internal.session.pushers.RemovePushRuleTask;

import javax.inject.Provider;

public final class DefaultSetRoomNotificationStateTask_Factory implements Factory<DefaultSetRoomNotificationStateTask> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RemovePushRuleTask> removePushRuleTaskProvider;

  private final Provider<AddPushRuleTask> addPushRuleTaskProvider;

  /**
   * The providers are stored unchecked. A null provider would fail only when get calls it.
   */
  public DefaultSetRoomNotificationStateTask_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RemovePushRuleTask> removePushRuleTaskProvider,
      Provider<AddPushRuleTask> addPushRuleTaskProvider) {
    this.monarchyProvider = monarchyProvider;
    this.removePushRuleTaskProvider = removePushRuleTaskProvider;
    this.addPushRuleTaskProvider = addPushRuleTaskProvider;
  }

  @Override
  public DefaultSetRoomNotificationStateTask get() {
    // The providers are resolved in order: Monarchy, then the remove task, then the add task. An
    // exception from an earlier provider stops the later ones from running, and no task is
    // created.
    return newInstance(monarchyProvider.get(), removePushRuleTaskProvider.get(), addPushRuleTaskProvider.get());
  }

  public static DefaultSetRoomNotificationStateTask_Factory create(
      Provider<Monarchy> monarchyProvider, Provider<RemovePushRuleTask> removePushRuleTaskProvider,
      Provider<AddPushRuleTask> addPushRuleTaskProvider) {
    return new DefaultSetRoomNotificationStateTask_Factory(monarchyProvider, removePushRuleTaskProvider, addPushRuleTaskProvider);
  }

  /**
   * Arguments must follow the task constructor's order: Monarchy first, then RemovePushRuleTask,
   * then AddPushRuleTask.
   */
  public static DefaultSetRoomNotificationStateTask newInstance(Monarchy monarchy,
      RemovePushRuleTask removePushRuleTask, AddPushRuleTask addPushRuleTask) {
    return new DefaultSetRoomNotificationStateTask(monarchy, removePushRuleTask, addPushRuleTask);
  }
}
