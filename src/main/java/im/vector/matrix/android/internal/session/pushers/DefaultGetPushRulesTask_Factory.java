/*
 * Builds DefaultGetPushRulesTask instances from three providers: the push rules API, a
 * SavePushRulesTask and an EventBus. get resolves all three on each call and passes them to
 * newInstance, which invokes the constructor. Unlike the add, remove and update rule task
 * factories in this package, this one also takes a SavePushRulesTask.
 */
package im.vector.matrix.android.internal.session.pushers;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetPushRulesTask_Factory implements Factory<DefaultGetPushRulesTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  /**
   * Typed by the SavePushRulesTask interface, so the concrete save task depends on the binding
   * that supplies this provider.
   */
  private final Provider<SavePushRulesTask> savePushRulesTaskProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetPushRulesTask_Factory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<SavePushRulesTask> savePushRulesTaskProvider, Provider<EventBus> eventBusProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.savePushRulesTaskProvider = savePushRulesTaskProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetPushRulesTask get() {
    // The providers are read in constructor-argument order, and a new task is returned on every
    // call.
    return newInstance(pushRulesApiProvider.get(), savePushRulesTaskProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetPushRulesTask_Factory create(
      Provider<PushRulesApi> pushRulesApiProvider,
      Provider<SavePushRulesTask> savePushRulesTaskProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetPushRulesTask_Factory(pushRulesApiProvider, savePushRulesTaskProvider, eventBusProvider);
  }

  public static DefaultGetPushRulesTask newInstance(PushRulesApi pushRulesApi,
      SavePushRulesTask savePushRulesTask, EventBus eventBus) {
    return new DefaultGetPushRulesTask(pushRulesApi, savePushRulesTask, eventBus);
  }
}
