/*
 * Builds SyncResponseHandler objects for Dagger from ten providers: Monarchy, the room, user
 * account data, group and crypto sync handlers, the crypto service, the token store, the push
 * processing task, the push rule service and the initial-sync progress service. Some of these
 * types have factories shown alongside, so one get here may set off their get calls through the
 * providers. The factory keeps only providers and resolves them on each get call. It passes the
 * values in a fixed order to newInstance, which calls the handler's constructor.
 */
package im.vector.matrix.android.internal.session.sync;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.api.pushrules.PushRuleService;
import im.vector.matrix.android.internal.crypto.DefaultCryptoService;
import im.vector.matrix.android.internal.session.DefaultInitialSyncProgressService;
import im.vector.matrix.android.internal.session.notification.ProcessEventForPushTask;

import javax.inject.Provider;

public final class SyncResponseHandler_Factory implements Factory<SyncResponseHandler> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RoomSyncHandler> roomSyncHandlerProvider;

  private final Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider;

  private final Provider<GroupSyncHandler> groupSyncHandlerProvider;

  private final Provider<CryptoSyncHandler> cryptoSyncHandlerProvider;

  /**
   * The crypto service is also requested by the providers in the room sync and crypto sync handler
   * factories. Whether all of them receive the same object depends on how this provider is scoped.
   */
  private final Provider<DefaultCryptoService> cryptoServiceProvider;

  /**
   * This is the same SyncTokenStore type that DefaultSyncTask_Factory requests. The scope of the
   * provider decides whether the sync task and this handler share one store.
   */
  private final Provider<SyncTokenStore> tokenStoreProvider;

  private final Provider<ProcessEventForPushTask> processEventForPushTaskProvider;

  private final Provider<PushRuleService> pushRuleServiceProvider;

  /**
   * The initial-sync progress service is also an input to DefaultSyncTask. As with the token
   * store, provider scope decides whether both work with one instance.
   */
  private final Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider;

  public SyncResponseHandler_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RoomSyncHandler> roomSyncHandlerProvider,
      Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      Provider<GroupSyncHandler> groupSyncHandlerProvider,
      Provider<CryptoSyncHandler> cryptoSyncHandlerProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<SyncTokenStore> tokenStoreProvider,
      Provider<ProcessEventForPushTask> processEventForPushTaskProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomSyncHandlerProvider = roomSyncHandlerProvider;
    this.userAccountDataSyncHandlerProvider = userAccountDataSyncHandlerProvider;
    this.groupSyncHandlerProvider = groupSyncHandlerProvider;
    this.cryptoSyncHandlerProvider = cryptoSyncHandlerProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.processEventForPushTaskProvider = processEventForPushTaskProvider;
    this.pushRuleServiceProvider = pushRuleServiceProvider;
    this.initialSyncProgressServiceProvider = initialSyncProgressServiceProvider;
  }

  @Override
  public SyncResponseHandler get() {
    // Calls get on every provider left to right in declaration order. A provider that throws
    // aborts construction before the handler exists, and a new lookup happens on each call.
    return newInstance(monarchyProvider.get(), roomSyncHandlerProvider.get(), userAccountDataSyncHandlerProvider.get(), groupSyncHandlerProvider.get(), cryptoSyncHandlerProvider.get(), cryptoServiceProvider.get(), tokenStoreProvider.get(), processEventForPushTaskProvider.get(), pushRuleServiceProvider.get(), initialSyncProgressServiceProvider.get());
  }

  public static SyncResponseHandler_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<RoomSyncHandler> roomSyncHandlerProvider,
      Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      Provider<GroupSyncHandler> groupSyncHandlerProvider,
      Provider<CryptoSyncHandler> cryptoSyncHandlerProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<SyncTokenStore> tokenStoreProvider,
      Provider<ProcessEventForPushTask> processEventForPushTaskProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider) {
    return new SyncResponseHandler_Factory(monarchyProvider, roomSyncHandlerProvider, userAccountDataSyncHandlerProvider, groupSyncHandlerProvider, cryptoSyncHandlerProvider, cryptoServiceProvider, tokenStoreProvider, processEventForPushTaskProvider, pushRuleServiceProvider, initialSyncProgressServiceProvider);
  }

  /**
   * All ten parameter types differ, so the compiler rejects any reordering of the arguments.
   * newInstance adds no validation before it calls the constructor.
   */
  public static SyncResponseHandler newInstance(Monarchy monarchy, RoomSyncHandler roomSyncHandler,
      UserAccountDataSyncHandler userAccountDataSyncHandler,
      GroupSyncHandler groupSyncHandler,
      CryptoSyncHandler cryptoSyncHandler, DefaultCryptoService cryptoService,
      SyncTokenStore tokenStore,
      ProcessEventForPushTask processEventForPushTask, PushRuleService pushRuleService,
      DefaultInitialSyncProgressService initialSyncProgressService) {
    return new SyncResponseHandler(monarchy, roomSyncHandler, userAccountDataSyncHandler, groupSyncHandler, cryptoSyncHandler, cryptoService, tokenStore, processEventForPushTask, pushRuleService, initialSyncProgressService);
  }
}
