/*
 * Builds DefaultProcessEventForPushTask for Dagger from a DefaultPushRuleService, a
 * ConditionResolver and a user id passed as a String. get resolves the three providers in that
 * order and passes them through newInstance to the constructor.
 */
package im.vector.matrix.android.internal.session.notification;

import dagger.internal.Factory;

import im.vector.matrix.android.api.pushrules.ConditionResolver;

import javax.inject.Provider;

public final class DefaultProcessEventForPushTask_Factory implements Factory<DefaultProcessEventForPushTask> {
  private final Provider<DefaultPushRuleService> defaultPushRuleServiceProvider;

  private final Provider<ConditionResolver> conditionResolverProvider;

  /**
   * Typed only as String, so the value supplied is whatever String the graph binds for this
   * parameter. It is read again on every get.
   */
  private final Provider<String> userIdProvider;

  public DefaultProcessEventForPushTask_Factory(
      Provider<DefaultPushRuleService> defaultPushRuleServiceProvider,
      Provider<ConditionResolver> conditionResolverProvider, Provider<String> userIdProvider) {
    this.defaultPushRuleServiceProvider = defaultPushRuleServiceProvider;
    this.conditionResolverProvider = conditionResolverProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultProcessEventForPushTask get() {
    // A new task is built on each call, and userIdProvider is read each time, so the id reflects
    // whatever that provider returns at that moment.
    return newInstance(defaultPushRuleServiceProvider.get(), conditionResolverProvider.get(), userIdProvider.get());
  }

  public static DefaultProcessEventForPushTask_Factory create(
      Provider<DefaultPushRuleService> defaultPushRuleServiceProvider,
      Provider<ConditionResolver> conditionResolverProvider, Provider<String> userIdProvider) {
    return new DefaultProcessEventForPushTask_Factory(defaultPushRuleServiceProvider, conditionResolverProvider, userIdProvider);
  }

  public static DefaultProcessEventForPushTask newInstance(
      DefaultPushRuleService defaultPushRuleService, ConditionResolver conditionResolver,
      String userId) {
    // Forwards the three arguments in order and makes no null checks.
    return new DefaultProcessEventForPushTask(defaultPushRuleService, conditionResolver, userId);
  }
}
