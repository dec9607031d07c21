/*
 * Builds by hand, from the generated factories, the session pieces that room tests need: the
 * summary updater, member and read-marker tasks, a full sync task and a room service. They are
 * wired as the session graph wires them. Each call builds new objects. They share only the
 * harness's Realm store, event bus, task executor and Retrofit, so what a sync writes, `summary`
 * and the room service read. The sync task and the room service take their crypto from a given
 * `E2eTestDevice`. The summary updater's decryptor uses `noCrypto`.
 */
package im.vector.matrix.android.internal.session.room

import dagger.Lazy
import im.vector.matrix.android.api.session.room.RoomService
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.internal.crypto.E2eTestDevice
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper_Factory
import im.vector.matrix.android.internal.database.mapper.RoomSummaryMapper_Factory
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper_Factory
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.session.DefaultInitialSyncProgressService_Factory
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.filter.DefaultFilterRepository_Factory
import im.vector.matrix.android.internal.session.homeserver.DefaultGetHomeServerCapabilitiesTask_Factory
import im.vector.matrix.android.internal.session.homeserver.HomeServerCapabilitiesModule
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManagerConfigExtractor_Factory
import im.vector.matrix.android.internal.session.notification.DefaultPushRuleService_Factory
import im.vector.matrix.android.internal.session.notification.ProcessEventForPushTask
import im.vector.matrix.android.internal.session.pushers.DefaultAddPushRuleTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultGetPushRulesTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultRemovePushRuleTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultSavePushRulesTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleActionsTask_Factory
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleEnableStatusTask_Factory
import im.vector.matrix.android.internal.session.pushers.PushersModule
import im.vector.matrix.android.internal.session.room.alias.DefaultGetRoomIdByAliasTask_Factory
import im.vector.matrix.android.internal.session.room.create.DefaultCreateRoomTask_Factory
import im.vector.matrix.android.internal.session.room.membership.DefaultLoadRoomMembersTask_Factory
import im.vector.matrix.android.internal.session.room.membership.RoomDisplayNameResolver_Factory
import im.vector.matrix.android.internal.session.room.membership.RoomMemberEventHandler_Factory
import im.vector.matrix.android.internal.session.room.membership.joining.DefaultJoinRoomTask_Factory
import im.vector.matrix.android.internal.session.room.read.DefaultMarkAllRoomsReadTask_Factory
import im.vector.matrix.android.internal.session.room.read.DefaultSetReadMarkersTask_Factory
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor_Factory
import im.vector.matrix.android.internal.session.sync.CryptoSyncHandler_Factory
import im.vector.matrix.android.internal.session.sync.DefaultSyncTask_Factory
import im.vector.matrix.android.internal.session.sync.GroupSyncHandler_Factory
import im.vector.matrix.android.internal.session.sync.ReadReceiptHandler_Factory
import im.vector.matrix.android.internal.session.sync.RoomFullyReadHandler_Factory
import im.vector.matrix.android.internal.session.sync.RoomSyncHandler_Factory
import im.vector.matrix.android.internal.session.sync.RoomTagHandler_Factory
import im.vector.matrix.android.internal.session.sync.SyncResponseHandler_Factory
import im.vector.matrix.android.internal.session.sync.SyncTask
import im.vector.matrix.android.internal.session.sync.SyncTaskSequencer_Factory
import im.vector.matrix.android.internal.session.sync.SyncTokenStore_Factory
import im.vector.matrix.android.internal.session.sync.UserAccountDataSyncHandler_Factory
import im.vector.matrix.android.internal.session.user.RealmUserStore_Factory
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule
import im.vector.matrix.android.internal.session.user.accountdata.DefaultSaveBreadcrumbsTask_Factory
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateBreadcrumbsTask_Factory
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask_Factory
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper_Factory
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask_Factory
import io.realm.Realm

/** The session's room summary updater, built as the session graph builds it (rooms without encryption). */
internal fun SessionHarness.roomSummaryUpdater() = RoomSummaryUpdater_Factory.newInstance(userId,
        RoomDisplayNameResolver_Factory.newInstance(context, monarchy, userId),
        RoomAvatarResolver_Factory.newInstance(monarchy, userId),
        Lazy { TimelineEventDecryptor_Factory.newInstance(realmConfiguration, noCrypto) }, eventBus, monarchy)

/**
 * Loads a room's members into the store and updates its summary through a new summary updater.
 * Member counts can therefore change without a sync.
 */
internal fun SessionHarness.loadRoomMembersTask() = DefaultLoadRoomMembersTask_Factory.newInstance(roomAPI, monarchy,
        SyncTokenStore_Factory.newInstance(monarchy), roomSummaryUpdater(), RoomMemberEventHandler_Factory.newInstance(), eventBus)

/** The room's summary as the session's store holds it. */
internal fun SessionHarness.summary(roomId: String): RoomSummary? = Realm.getInstance(realmConfiguration).use { realm ->
    val mapper = RoomSummaryMapper_Factory.newInstance(TimelineEventMapper_Factory.newInstance(ReadReceiptsSummaryMapper_Factory.newInstance(realmConfiguration)))
    // Returns null when the store has no summary for the room. The entity is mapped before `use`
    // closes the Realm.
    RoomSummaryEntity.where(realm, roomId).findFirst()?.let { mapper.map(it) }
}

/**
 * Builds the read-marker task that the join, create-room and mark-all-read tasks are given here.
 */
internal fun SessionHarness.readMarkersTask() = DefaultSetReadMarkersTask_Factory.newInstance(roomAPI, monarchy,
        RoomFullyReadHandler_Factory.newInstance(), ReadReceiptHandler_Factory.newInstance(), userId, eventBus)

/** The session's sync task, built as the session graph builds it, with the crypto of [device]. */
internal fun SessionHarness.syncTask(device: E2eTestDevice): SyncTask {
    // Room events from a sync go through this handler. The device's crypto service is used for
    // encrypted rooms.
    val roomSyncHandler = RoomSyncHandler_Factory.newInstance(ReadReceiptHandler_Factory.newInstance(), roomSummaryUpdater(),
            RoomTagHandler_Factory.newInstance(), RoomFullyReadHandler_Factory.newInstance(), device.cryptoService,
            RoomMemberEventHandler_Factory.newInstance(), userId, eventBus)
    // Account data from a sync goes through this handler. It uses the direct-chats helper and the
    // update task to keep direct-chat data in step.
    val userAccountDataSyncHandler = UserAccountDataSyncHandler_Factory.newInstance(monarchy, userId,
            DirectChatsHelper_Factory.newInstance(realmConfiguration), updateUserAccountDataTask())
    // One push rules API serves all the push rule tasks below.
    val pushRulesApi = PushersModule.providesPushRulesApi(retrofit)
    // The push rule service is built with the harness's task executor and store, like the other
    // pieces here.
    val pushRuleService = DefaultPushRuleService_Factory.newInstance(
            DefaultGetPushRulesTask_Factory.newInstance(pushRulesApi, DefaultSavePushRulesTask_Factory.newInstance(monarchy), eventBus),
            DefaultUpdatePushRuleEnableStatusTask_Factory.newInstance(pushRulesApi, eventBus),
            DefaultAddPushRuleTask_Factory.newInstance(pushRulesApi, eventBus),
            DefaultUpdatePushRuleActionsTask_Factory.newInstance(pushRulesApi, eventBus),
            DefaultRemovePushRuleTask_Factory.newInstance(pushRulesApi, eventBus),
            taskExecutor, monarchy)
    // Pushing notifications is tested on its own; the rooms here have no notification to give
    val processEventForPushTask = object : ProcessEventForPushTask {
        // Does nothing for every event, so no push processing runs during these syncs.
        override suspend fun execute(params: ProcessEventForPushTask.Params) = Unit
    }
    val initialSyncProgressService = DefaultInitialSyncProgressService_Factory.newInstance()
    // The same progress service and token store are passed to both the response handler and the
    // sync task.
    val syncTokenStore = SyncTokenStore_Factory.newInstance(monarchy)
    // The response handler writes each sync response into the store through the room,
    // account-data, group and crypto handlers. The crypto handler uses the device's crypto and
    // verification services.
    val syncResponseHandler = SyncResponseHandler_Factory.newInstance(monarchy, roomSyncHandler, userAccountDataSyncHandler,
            GroupSyncHandler_Factory.newInstance(), CryptoSyncHandler_Factory.newInstance(device.cryptoService, device.verificationService),
            device.cryptoService, syncTokenStore, processEventForPushTask, pushRuleService, initialSyncProgressService)
    // The capabilities task also builds a well-known task from the matrix component's OkHttp
    // client and Moshi.
    val getHomeServerCapabilitiesTask = DefaultGetHomeServerCapabilitiesTask_Factory.newInstance(
            HomeServerCapabilitiesModule.providesCapabilitiesAPI(retrofit), monarchy, eventBus,
            DefaultGetWellknownTask_Factory.newInstance({ matrixComponent.okHttpClient() }, RetrofitFactory(matrixComponent.moshi())),
            IntegrationManagerConfigExtractor_Factory.newInstance(), userId)
    // The sync task fetches through `syncAPI`, then hands each response to the handler above.
    return DefaultSyncTask_Factory.newInstance(syncAPI, userId, DefaultFilterRepository_Factory.newInstance(monarchy), syncResponseHandler,
            initialSyncProgressService, syncTokenStore, getHomeServerCapabilitiesTask, RealmUserStore_Factory.newInstance(monarchy),
            SyncTaskSequencer_Factory.newInstance(), eventBus)
}

/**
 * Builds a new account-data update task each call. The account-data handler, the create-room task
 * and the breadcrumbs task each get their own.
 */
private fun SessionHarness.updateUserAccountDataTask() =
        DefaultUpdateUserAccountDataTask_Factory.newInstance(AccountDataModule.providesAccountDataAPI(retrofit), userId, eventBus)

/** The session's room service, built as the session graph builds it; it hands out no room objects here. */
internal fun SessionHarness.roomService(device: E2eTestDevice): RoomService {
    val roomSummaryMapper = RoomSummaryMapper_Factory.newInstance(TimelineEventMapper_Factory.newInstance(ReadReceiptsSummaryMapper_Factory.newInstance(realmConfiguration)))
    // Room creation uses the device's cross-signing service and device list manager, together with
    // the direct-chats helper and the read-marker task.
    val createRoomTask = DefaultCreateRoomTask_Factory.newInstance(roomAPI, monarchy, DirectChatsHelper_Factory.newInstance(realmConfiguration),
            updateUserAccountDataTask(), readMarkersTask(), realmConfiguration, device.crossSigningService, device.deviceListManager, eventBus)
    // Every call to `create` throws. This service reads summaries from the store, and building a
    // room object through it fails.
    val roomGetter = DefaultRoomGetter_Factory.newInstance(monarchy, object : RoomFactory {
        override fun create(roomId: String) = throw UnsupportedOperationException("no room objects here")
    })
    // Join, mark-all-read, breadcrumbs and alias lookup each get a task that is built new for this
    // service.
    return DefaultRoomService_Factory.newInstance(monarchy, roomSummaryMapper, createRoomTask,
            DefaultJoinRoomTask_Factory.newInstance(roomAPI, readMarkersTask(), realmConfiguration, eventBus),
            DefaultMarkAllRoomsReadTask_Factory.newInstance(readMarkersTask()),
            DefaultUpdateBreadcrumbsTask_Factory.newInstance(DefaultSaveBreadcrumbsTask_Factory.newInstance(monarchy), updateUserAccountDataTask(), monarchy),
            DefaultGetRoomIdByAliasTask_Factory.newInstance(monarchy, roomAPI, eventBus), roomGetter, taskExecutor)
}
