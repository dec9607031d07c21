/*
 * Supplies DefaultJoinRoomTask objects to Dagger from four providers: RoomAPI, SetReadMarkersTask,
 * RealmConfiguration and EventBus. The get method resolves each provider on every call and passes
 * the values to newInstance, which calls the task's constructor in that same order. The static
 * create only stores the providers, so nothing is resolved until get runs.
 */
package im.vector.matrix.android.internal.session.room.membership.joining;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;
import im.vector.matrix.android.internal.session.room.read.SetReadMarkersTask;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultJoinRoomTask_Factory implements Factory<DefaultJoinRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<SetReadMarkersTask> readMarkersTaskProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The constructor stores the providers without calling them, so a dependency that is missing or
   * fails shows up only at the first get.
   */
  public DefaultJoinRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<SetReadMarkersTask> readMarkersTaskProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.readMarkersTaskProvider = readMarkersTaskProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultJoinRoomTask get() {
    // Java evaluates these arguments left to right. If, for example, readMarkersTaskProvider
    // throws, the realm and event bus providers are never asked and no task is built.
    return newInstance(roomAPIProvider.get(), readMarkersTaskProvider.get(), realmConfigurationProvider.get(), eventBusProvider.get());
  }

  public static DefaultJoinRoomTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<SetReadMarkersTask> readMarkersTaskProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultJoinRoomTask_Factory(roomAPIProvider, readMarkersTaskProvider, realmConfigurationProvider, eventBusProvider);
  }

  /**
   * Parameter order must match DefaultJoinRoomTask's constructor. The two service types cannot be
   * swapped by mistake, because each parameter has a distinct type.
   */
  public static DefaultJoinRoomTask newInstance(RoomAPI roomAPI,
      SetReadMarkersTask readMarkersTask, RealmConfiguration realmConfiguration,
      EventBus eventBus) {
    return new DefaultJoinRoomTask(roomAPI, readMarkersTask, realmConfiguration, eventBus);
  }
}
