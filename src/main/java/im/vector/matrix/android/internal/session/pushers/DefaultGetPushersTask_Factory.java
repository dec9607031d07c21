/*
 * Builds DefaultGetPushersTask instances from a PushersAPI, a Monarchy and an EventBus, the same
 * three dependencies AddHttpPusherWorker_MembersInjector writes into the worker. get reads all
 * three providers on each call and passes the values to newInstance, which calls the constructor,
 * so each call yields a new task.
 */
package im.vector.matrix.android.internal.session.pushers;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetPushersTask_Factory implements Factory<DefaultGetPushersTask> {
  private final Provider<PushersAPI> pushersAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetPushersTask_Factory(Provider<PushersAPI> pushersAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.pushersAPIProvider = pushersAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetPushersTask get() {
    return newInstance(pushersAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetPushersTask_Factory create(Provider<PushersAPI> pushersAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetPushersTask_Factory(pushersAPIProvider, monarchyProvider, eventBusProvider);
  }

  /**
   * Usable without providers when the caller already holds the three values.
   */
  public static DefaultGetPushersTask newInstance(PushersAPI pushersAPI, Monarchy monarchy,
      EventBus eventBus) {
    return new DefaultGetPushersTask(pushersAPI, monarchy, eventBus);
  }
}
