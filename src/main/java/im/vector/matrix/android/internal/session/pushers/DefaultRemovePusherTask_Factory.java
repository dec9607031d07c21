/*
 * Builds DefaultRemovePusherTask instances from a PushersAPI, a Monarchy and an EventBus, the same
 * three dependencies the get-pushers task receives. get resolves all three providers on each call
 * and hands them to newInstance, which calls the constructor.
 */
package im.vector.matrix.android.internal.session.pushers;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultRemovePusherTask_Factory implements Factory<DefaultRemovePusherTask> {
  private final Provider<PushersAPI> pushersAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultRemovePusherTask_Factory(Provider<PushersAPI> pushersAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.pushersAPIProvider = pushersAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultRemovePusherTask get() {
    // Providers are read in constructor order (API, Monarchy, EventBus), and a new task is built
    // on each call.
    return newInstance(pushersAPIProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static DefaultRemovePusherTask_Factory create(
      Provider<PushersAPI> pushersAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultRemovePusherTask_Factory(pushersAPIProvider, monarchyProvider, eventBusProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the task without any providers.
   */
  public static DefaultRemovePusherTask newInstance(PushersAPI pushersAPI, Monarchy monarchy,
      EventBus eventBus) {
    return new DefaultRemovePusherTask(pushersAPI, monarchy, eventBus);
  }
}
