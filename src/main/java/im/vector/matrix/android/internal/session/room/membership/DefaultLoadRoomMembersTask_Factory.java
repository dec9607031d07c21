/*
 * Builds DefaultLoadRoomMembersTask instances from six providers: the room API, Monarchy, the sync
 * token store, the room summary updater, the member event handler and the event bus. The static
 * create wraps the providers into a factory. get resolves each provider and hands the values to
 * newInstance, which calls the task's constructor directly. All three methods must therefore keep
 * the same parameter order, and a new dependency has to be added to each of them in that order.
 */
package im.vector.matrix.android.internal.session.room.membership;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater;
import im.vector.matrix.android.internal.session.sync.SyncTokenStore;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultLoadRoomMembersTask_Factory implements Factory<DefaultLoadRoomMembersTask> {
  /**
   * The factory keeps providers rather than values, so resolution happens on each get call and not
   * when the factory is built.
   */
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<SyncTokenStore> syncTokenStoreProvider;

  private final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  private final Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultLoadRoomMembersTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.syncTokenStoreProvider = syncTokenStoreProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
    this.roomMemberEventHandlerProvider = roomMemberEventHandlerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call asks all six providers again and builds a new task; whether the dependencies
   * themselves are shared between tasks depends on how those providers are bound.
   */
  @Override
  public DefaultLoadRoomMembersTask get() {
    return newInstance(roomAPIProvider.get(), monarchyProvider.get(), syncTokenStoreProvider.get(), roomSummaryUpdaterProvider.get(), roomMemberEventHandlerProvider.get(), eventBusProvider.get());
  }

  public static DefaultLoadRoomMembersTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultLoadRoomMembersTask_Factory(roomAPIProvider, monarchyProvider, syncTokenStoreProvider, roomSummaryUpdaterProvider, roomMemberEventHandlerProvider, eventBusProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the task without providers; arguments go
   * to the constructor by position, so any reordering there must be mirrored here.
   */
  public static DefaultLoadRoomMembersTask newInstance(RoomAPI roomAPI, Monarchy monarchy,
      SyncTokenStore syncTokenStore, RoomSummaryUpdater roomSummaryUpdater,
      RoomMemberEventHandler roomMemberEventHandler, EventBus eventBus) {
    return new DefaultLoadRoomMembersTask(roomAPI, monarchy, syncTokenStore, roomSummaryUpdater, roomMemberEventHandler, eventBus);
  }
}
