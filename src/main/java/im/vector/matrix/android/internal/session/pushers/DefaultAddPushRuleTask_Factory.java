/*
 * Builds DefaultAddPushRuleTask instances for Dagger from a PushRulesApi provider and an EventBus
 * provider. get resolves both providers on every call and hands the values to newInstance, which
 * calls the task's constructor. Callers that already hold the two values can call newInstance
 * directly.
 */
package im.vector.matrix.android.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultAddPushRuleTask_Factory implements Factory<DefaultAddPushRuleTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultAddPushRuleTask_Factory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultAddPushRuleTask get() {
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultAddPushRuleTask_Factory create(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultAddPushRuleTask_Factory(pushRulesApiProvider, eventBusProvider);
  }

  public static DefaultAddPushRuleTask newInstance(PushRulesApi pushRulesApi, EventBus eventBus) {
    return new DefaultAddPushRuleTask(pushRulesApi, eventBus);
  }
}
