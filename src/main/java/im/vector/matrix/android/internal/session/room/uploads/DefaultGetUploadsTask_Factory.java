/*
 * Supplies DefaultGetUploadsTask objects from four providers: the room API, a SyncTokenStore, a
 * Monarchy and an EventBus. get resolves each provider once per call and feeds the results to
 * newInstance, which passes them by position to the task constructor. The static create takes
 * providers, while the static newInstance takes ready values.
 */
package im.vector.matrix.android.internal.session.room.uploads;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;
import im.vector.matrix.android.internal.session.sync.SyncTokenStore;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetUploadsTask_Factory implements Factory<DefaultGetUploadsTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<SyncTokenStore> tokenStoreProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetUploadsTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<SyncTokenStore> tokenStoreProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetUploadsTask get() {
    // Argument order must follow the newInstance signature: roomAPI, tokenStore, monarchy,
    // eventBus. Each parameter has a distinct type, so a swapped argument fails to compile rather
    // than being passed silently.
    return newInstance(roomAPIProvider.get(), tokenStoreProvider.get(), monarchyProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetUploadsTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<SyncTokenStore> tokenStoreProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetUploadsTask_Factory(roomAPIProvider, tokenStoreProvider, monarchyProvider, eventBusProvider);
  }

  public static DefaultGetUploadsTask newInstance(RoomAPI roomAPI, SyncTokenStore tokenStore, Monarchy monarchy,
      EventBus eventBus) {
    return new DefaultGetUploadsTask(roomAPI, tokenStore, monarchy, eventBus);
  }
}
