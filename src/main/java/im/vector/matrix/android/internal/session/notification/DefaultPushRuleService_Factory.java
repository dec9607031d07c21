/*
 * Builds DefaultPushRuleService for Dagger from seven dependencies: tasks that get, change the
 * enable status of, add, update the actions of and remove push rules, plus a TaskExecutor and a
 * Monarchy instance. Each is kept as a Provider and resolved only inside get. get pulls all seven
 * in constructor order and passes them to newInstance, which calls the constructor directly.
 * create wraps existing providers, and newInstance can also build the service without the factory.
 */
package im.vector.matrix.android.internal.session.notification;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.pushers.AddPushRuleTask;
import im.vector.matrix.android.internal.session.pushers.GetPushRulesTask;
import im.vector.matrix.android.internal.session.pushers.RemovePushRuleTask;
import im.vector.matrix.android.internal.session.pushers.UpdatePushRuleActionsTask;
import im.vector.matrix.android.internal.session.pushers.UpdatePushRuleEnableStatusTask;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultPushRuleService_Factory implements Factory<DefaultPushRuleService> {
  /**
   * The five task providers come first and keep this sequence throughout the class. The
   * constructor, create, get and newInstance all list them identically, so adding or removing a
   * dependency means editing all four together.
   */
  private final Provider<GetPushRulesTask> getPushRulesTaskProvider;

  private final Provider<UpdatePushRuleEnableStatusTask> updatePushRuleEnableStatusTaskProvider;

  private final Provider<AddPushRuleTask> addPushRuleTaskProvider;

  private final Provider<UpdatePushRuleActionsTask> updatePushRuleActionsTaskProvider;

  private final Provider<RemovePushRuleTask> removePushRuleTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<Monarchy> monarchyProvider;

  /**
   * Only stores the providers and invokes none of them, so resolving the dependencies is left
   * entirely to get.
   */
  public DefaultPushRuleService_Factory(
      Provider<GetPushRulesTask> getPushRulesTaskProvider,
      Provider<UpdatePushRuleEnableStatusTask> updatePushRuleEnableStatusTaskProvider,
      Provider<AddPushRuleTask> addPushRuleTaskProvider,
      Provider<UpdatePushRuleActionsTask> updatePushRuleActionsTaskProvider,
      Provider<RemovePushRuleTask> removePushRuleTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<Monarchy> monarchyProvider) {
    this.getPushRulesTaskProvider = getPushRulesTaskProvider;
    this.updatePushRuleEnableStatusTaskProvider = updatePushRuleEnableStatusTaskProvider;
    this.addPushRuleTaskProvider = addPushRuleTaskProvider;
    this.updatePushRuleActionsTaskProvider = updatePushRuleActionsTaskProvider;
    this.removePushRuleTaskProvider = removePushRuleTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultPushRuleService get() {
    // Each provider is invoked once, left to right, and a new service is built on every call.
    // Whether the service shares its tasks or its Monarchy instance with other objects depends on
    // how those providers are scoped.
    return newInstance(getPushRulesTaskProvider.get(), updatePushRuleEnableStatusTaskProvider.get(), addPushRuleTaskProvider.get(), updatePushRuleActionsTaskProvider.get(), removePushRuleTaskProvider.get(), taskExecutorProvider.get(), monarchyProvider.get());
  }

  public static DefaultPushRuleService_Factory create(
      Provider<GetPushRulesTask> getPushRulesTaskProvider,
      Provider<UpdatePushRuleEnableStatusTask> updatePushRuleEnableStatusTaskProvider,
      Provider<AddPushRuleTask> addPushRuleTaskProvider,
      Provider<UpdatePushRuleActionsTask> updatePushRuleActionsTaskProvider,
      Provider<RemovePushRuleTask> removePushRuleTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<Monarchy> monarchyProvider) {
    return new DefaultPushRuleService_Factory(getPushRulesTaskProvider, updatePushRuleEnableStatusTaskProvider, addPushRuleTaskProvider, updatePushRuleActionsTaskProvider, removePushRuleTaskProvider, taskExecutorProvider, monarchyProvider);
  }

  public static DefaultPushRuleService newInstance(GetPushRulesTask getPushRulesTask,
      UpdatePushRuleEnableStatusTask updatePushRuleEnableStatusTask,
      AddPushRuleTask addPushRuleTask, UpdatePushRuleActionsTask updatePushRuleActionsTask,
      RemovePushRuleTask removePushRuleTask, TaskExecutor taskExecutor, Monarchy monarchy) {
    // Pure forwarding with no checks, so any null argument reaches the constructor unchanged.
    return new DefaultPushRuleService(getPushRulesTask, updatePushRuleEnableStatusTask, addPushRuleTask, updatePushRuleActionsTask, removePushRuleTask, taskExecutor, monarchy);
  }
}
