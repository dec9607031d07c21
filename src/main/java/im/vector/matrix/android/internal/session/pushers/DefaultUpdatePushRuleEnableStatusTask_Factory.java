/*
 * Builds DefaultUpdatePushRuleEnableStatusTask instances from a PushRulesApi provider and an
 * EventBus provider. get reads both providers on every call and passes the values to newInstance,
 * which calls the constructor. This has the same two dependencies as the add, remove and
 * update-actions rule task factories.
 */
package im.vector.matrix.android.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUpdatePushRuleEnableStatusTask_Factory implements Factory<DefaultUpdatePushRuleEnableStatusTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUpdatePushRuleEnableStatusTask_Factory(
      Provider<PushRulesApi> pushRulesApiProvider, Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUpdatePushRuleEnableStatusTask get() {
    // Nothing is cached, so whether callers share a task depends on scoping outside this class.
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultUpdatePushRuleEnableStatusTask_Factory create(
      Provider<PushRulesApi> pushRulesApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUpdatePushRuleEnableStatusTask_Factory(pushRulesApiProvider, eventBusProvider);
  }

  public static DefaultUpdatePushRuleEnableStatusTask newInstance(PushRulesApi pushRulesApi,
      EventBus eventBus) {
    return new DefaultUpdatePushRuleEnableStatusTask(pushRulesApi, eventBus);
  }
}
