/*
 * Builds DefaultSendStateTask for Dagger. get() asks the RoomAPI provider and then the EventBus
 * provider for one value each, and passes both to the constructor through newInstance().
 */
package im.vector.matrix.android.internal.session.room.state;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSendStateTask_Factory implements Factory<DefaultSendStateTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSendStateTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSendStateTask get() {
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  /**
   * create() returns a new factory on each call, bound to the given providers. Nothing is cached,
   * so every get() yields a new task.
   */
  public static DefaultSendStateTask_Factory create(
      Provider<RoomAPI> roomAPIProvider, 
      Provider<EventBus> eventBusProvider) {
    return new DefaultSendStateTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultSendStateTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultSendStateTask(roomAPI, eventBus);
  }
}
