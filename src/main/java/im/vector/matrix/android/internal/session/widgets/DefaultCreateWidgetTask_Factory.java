/*
 * Supplies DefaultCreateWidgetTask objects to Dagger from a Monarchy, a RoomAPI, a user id string
 * and an EventBus held behind four providers. get() resolves all four and passes them to
 * newInstance(), which calls the task constructor, while create() only stores the providers.
 */
package im.vector.matrix.android.internal.session.widgets;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultCreateWidgetTask_Factory implements Factory<DefaultCreateWidgetTask> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RoomAPI> roomAPIProvider;

  /**
   * A bare String provider whose value becomes the third constructor argument, userId; wiring a
   * different String provider here would still compile but would hand the task the wrong id.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultCreateWidgetTask_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultCreateWidgetTask get() {
    // Arguments follow the constructor order: Monarchy, RoomAPI, user id, then EventBus.
    return newInstance(monarchyProvider.get(), roomAPIProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultCreateWidgetTask_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultCreateWidgetTask_Factory(monarchyProvider, roomAPIProvider, userIdProvider, eventBusProvider);
  }

  public static DefaultCreateWidgetTask newInstance(Monarchy monarchy, RoomAPI roomAPI,
      String userId, EventBus eventBus) {
    return new DefaultCreateWidgetTask(monarchy, roomAPI, userId, eventBus);
  }
}
