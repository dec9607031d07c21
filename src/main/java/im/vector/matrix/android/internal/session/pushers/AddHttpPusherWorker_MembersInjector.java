/*
 * Fills the three injectable fields of an AddHttpPusherWorker (a PushersAPI, a Monarchy and an
 * EventBus) from Dagger providers. create wraps the providers once. injectMembers then reads each
 * provider and passes the value to a static setter that writes the matching field directly, so
 * those fields must be reachable from this package. The static setters can also be called alone to
 * set one field without going through any provider.
 */
package im.vector.matrix.android.internal.session.pushers;

import com.zhuinden.monarchy.Monarchy;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddHttpPusherWorker_MembersInjector implements MembersInjector<AddHttpPusherWorker> {
  private final Provider<PushersAPI> pushersAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public AddHttpPusherWorker_MembersInjector(Provider<PushersAPI> pushersAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<EventBus> eventBusProvider) {
    this.pushersAPIProvider = pushersAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AddHttpPusherWorker> create(
      Provider<PushersAPI> pushersAPIProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider) {
    return new AddHttpPusherWorker_MembersInjector(pushersAPIProvider, monarchyProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AddHttpPusherWorker instance) {
    injectPushersAPI(instance, pushersAPIProvider.get());
    injectMonarchy(instance, monarchyProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPushersAPI(AddHttpPusherWorker instance, PushersAPI pushersAPI) {
    instance.pushersAPI = pushersAPI;
  }

  public static void injectMonarchy(AddHttpPusherWorker instance, Monarchy monarchy) {
    instance.monarchy = monarchy;
  }

  public static void injectEventBus(AddHttpPusherWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
