/*
 * Assembles RoomSyncHandler objects for Dagger from eight providers, covering read receipts, room
 * summaries, tags, fully-read markers, the crypto service, member events, the user id and the
 * event bus. The providers are stored at construction and consulted only when get runs. get draws
 * one value from each and forwards them to newInstance. Three of these inputs are handler types
 * whose own factories appear alongside, so their get calls may run inside this one.
 */
package im.vector.matrix.android.internal.session.sync;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.DefaultCryptoService;
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater;
import im.vector.matrix.android.internal.session.room.membership.RoomMemberEventHandler;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RoomSyncHandler_Factory implements Factory<RoomSyncHandler> {
  private final Provider<ReadReceiptHandler> readReceiptHandlerProvider;

  private final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  private final Provider<RoomTagHandler> roomTagHandlerProvider;

  private final Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider;

  private final Provider<DefaultCryptoService> cryptoServiceProvider;

  private final Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider;

  /**
   * The user id is the only String input and goes seventh. Every other parameter has its own type,
   * so the compiler catches any misplaced argument.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public RoomSyncHandler_Factory(Provider<ReadReceiptHandler> readReceiptHandlerProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider<RoomTagHandler> roomTagHandlerProvider,
      Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.readReceiptHandlerProvider = readReceiptHandlerProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
    this.roomTagHandlerProvider = roomTagHandlerProvider;
    this.roomFullyReadHandlerProvider = roomFullyReadHandlerProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.roomMemberEventHandlerProvider = roomMemberEventHandlerProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RoomSyncHandler get() {
    // All eight dependencies are requested again on each call, left to right. A provider that
    // throws stops construction before the handler exists. Whether handlers share the same
    // collaborators depends on each provider's scope.
    return newInstance(readReceiptHandlerProvider.get(), roomSummaryUpdaterProvider.get(), roomTagHandlerProvider.get(), roomFullyReadHandlerProvider.get(), cryptoServiceProvider.get(), roomMemberEventHandlerProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static RoomSyncHandler_Factory create(Provider<ReadReceiptHandler> readReceiptHandlerProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider<RoomTagHandler> roomTagHandlerProvider,
      Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new RoomSyncHandler_Factory(readReceiptHandlerProvider, roomSummaryUpdaterProvider, roomTagHandlerProvider, roomFullyReadHandlerProvider, cryptoServiceProvider, roomMemberEventHandlerProvider, userIdProvider, eventBusProvider);
  }

  /**
   * This is the direct construction path used by get, and it can also be called on its own with
   * dependencies already in hand. The argument order must follow the RoomSyncHandler constructor,
   * and no arguments are checked here.
   */
  public static RoomSyncHandler newInstance(ReadReceiptHandler readReceiptHandler,
      RoomSummaryUpdater roomSummaryUpdater, RoomTagHandler roomTagHandler,
      RoomFullyReadHandler roomFullyReadHandler, DefaultCryptoService cryptoService,
      RoomMemberEventHandler roomMemberEventHandler, String userId, EventBus eventBus) {
    return new RoomSyncHandler(readReceiptHandler, roomSummaryUpdater, roomTagHandler, roomFullyReadHandler, cryptoService, roomMemberEventHandler, userId, eventBus);
  }
}
