/*
 * Supplies DefaultGetRoomIdByAliasTask instances to Dagger by holding one Provider per constructor
 * dependency and resolving them on demand. get pulls a Monarchy, a RoomAPI and an EventBus from
 * their providers in that order and hands them to newInstance, the only place the constructor is
 * called. create is the static entry point that wires the providers in without resolving them.
 */
package im.vector.matrix.android.internal.session.room.alias;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetRoomIdByAliasTask_Factory implements Factory<DefaultGetRoomIdByAliasTask> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetRoomIdByAliasTask_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetRoomIdByAliasTask get() {
    // Each call asks every provider again and nothing is cached here. Whether the task or its
    // dependencies are shared depends on what the providers return, not on this factory.
    return newInstance(monarchyProvider.get(), roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetRoomIdByAliasTask_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetRoomIdByAliasTask_Factory(monarchyProvider, roomAPIProvider, eventBusProvider);
  }

  public static DefaultGetRoomIdByAliasTask newInstance(Monarchy monarchy, RoomAPI roomAPI,
      EventBus eventBus) {
    return new DefaultGetRoomIdByAliasTask(monarchy, roomAPI, eventBus);
  }
}
