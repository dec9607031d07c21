/*
 * Supplies DefaultSetReadMarkersTask objects from six providers: RoomAPI, Monarchy,
 * RoomFullyReadHandler, ReadReceiptHandler, the user id string and EventBus. The get method
 * resolves all six on every call and hands the values to newInstance, which forwards them to the
 * task's constructor in that fixed order. The static create only stores the providers, so no
 * dependency is resolved until get is called, and every call builds a separate task.
 */
package im.vector.matrix.android.internal.session.room.read;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;
import im.vector.matrix.android.internal.session.sync.ReadReceiptHandler;
import im.vector.matrix.android.internal.session.sync.RoomFullyReadHandler;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSetReadMarkersTask_Factory implements Factory<DefaultSetReadMarkersTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider;

  private final Provider<ReadReceiptHandler> readReceiptHandlerProvider;

  /**
   * The user id arrives as a bare String from its provider. Only the binding that feeds this
   * provider decides which string it is.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The constructor stores the providers without calling them, so errors in any binding appear
   * only on the first get.
   */
  public DefaultSetReadMarkersTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider,
      Provider<ReadReceiptHandler> readReceiptHandlerProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.roomFullyReadHandlerProvider = roomFullyReadHandlerProvider;
    this.readReceiptHandlerProvider = readReceiptHandlerProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSetReadMarkersTask get() {
    // Arguments are evaluated left to right. If, for example, readReceiptHandlerProvider throws,
    // the user id and event bus providers are never called and no task is returned.
    return newInstance(roomAPIProvider.get(), monarchyProvider.get(), roomFullyReadHandlerProvider.get(), readReceiptHandlerProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultSetReadMarkersTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider,
      Provider<ReadReceiptHandler> readReceiptHandlerProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSetReadMarkersTask_Factory(roomAPIProvider, monarchyProvider, roomFullyReadHandlerProvider, readReceiptHandlerProvider, userIdProvider, eventBusProvider);
  }

  /**
   * String is the only parameter type here that a careless caller could confuse with another
   * string value. Its position, fifth, must match the task's constructor.
   */
  public static DefaultSetReadMarkersTask newInstance(RoomAPI roomAPI, Monarchy monarchy,
      RoomFullyReadHandler roomFullyReadHandler, ReadReceiptHandler readReceiptHandler,
      String userId, EventBus eventBus) {
    return new DefaultSetReadMarkersTask(roomAPI, monarchy, roomFullyReadHandler, readReceiptHandler, userId, eventBus);
  }
}
