/*
 * Builds DefaultRemovePushRuleTask instances from a PushRulesApi provider and an EventBus
 * provider. get reads both providers each time and passes them to newInstance, which invokes the
 * constructor. newInstance can also be called directly with values in hand.
 */
package im.vector.matrix.android.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultRemovePushRuleTask_Factory implements Factory<DefaultRemovePushRuleTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultRemovePushRuleTask_Factory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultRemovePushRuleTask get() {
    // Each call produces a new task; no instance is kept between calls.
    return newInstance(pushRulesApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultRemovePushRuleTask_Factory create(
      Provider<PushRulesApi> pushRulesApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultRemovePushRuleTask_Factory(pushRulesApiProvider, eventBusProvider);
  }

  public static DefaultRemovePushRuleTask newInstance(PushRulesApi pushRulesApi,
      EventBus eventBus) {
    return new DefaultRemovePushRuleTask(pushRulesApi, eventBus);
  }
}
