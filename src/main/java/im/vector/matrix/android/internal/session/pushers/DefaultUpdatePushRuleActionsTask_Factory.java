/*
 * Builds DefaultUpdatePushRuleActionsTask instances from a PushRulesApi provider and an EventBus
 * provider. get resolves both on every call and forwards them to newInstance, which invokes the
 * task's constructor. newInstance can also be called directly when both values are already
 * available.
 */
package im.vector.matrix.android.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUpdatePushRuleActionsTask_Factory implements Factory<DefaultUpdatePushRuleActionsTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUpdatePushRuleActionsTask_Factory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUpdatePushRuleActionsTask get() {
    // Each call constructs a distinct task, since this class holds only providers and no instance.
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultUpdatePushRuleActionsTask_Factory create(
      Provider<PushRulesApi> pushRulesApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUpdatePushRuleActionsTask_Factory(pushRulesApiProvider, eventBusProvider);
  }

  public static DefaultUpdatePushRuleActionsTask newInstance(PushRulesApi pushRulesApi,
      EventBus eventBus) {
    return new DefaultUpdatePushRuleActionsTask(pushRulesApi, eventBus);
  }
}
