/*
 * handleResponse is the single entry point, and a null fromToken marks an initial sync, which
 * turns on progress reporting and skips push rules. The crypto service is told before anything is
 * written, and the crypto handler is told after everything else, so the two bracket the whole
 * response. Push rules and the direct-invite check run only after the store transaction has
 * returned.
 */
package im.vector.matrix.android.internal.session.sync

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.R
import im.vector.matrix.android.api.pushrules.PushRuleService
import im.vector.matrix.android.internal.crypto.DefaultCryptoService
import im.vector.matrix.android.internal.session.DefaultInitialSyncProgressService
import im.vector.matrix.android.internal.session.notification.ProcessEventForPushTask
import im.vector.matrix.android.internal.session.reportSubtask
import im.vector.matrix.android.internal.session.sync.model.RoomsSyncResponse
import im.vector.matrix.android.internal.session.sync.model.SyncResponse
import javax.inject.Inject

/**
 * Handles one /sync response: the to-device events first (they may hold the keys of the room events), then rooms,
 * groups, account data and the next token in one transaction, then the push rules on the new events.
 */
internal class SyncResponseHandler @Inject constructor(private val monarchy: Monarchy,
                                                       private val roomSyncHandler: RoomSyncHandler,
                                                       private val userAccountDataSyncHandler: UserAccountDataSyncHandler,
                                                       private val groupSyncHandler: GroupSyncHandler,
                                                       private val cryptoSyncHandler: CryptoSyncHandler,
                                                       private val cryptoService: DefaultCryptoService,
                                                       private val tokenStore: SyncTokenStore,
                                                       private val processEventForPushTask: ProcessEventForPushTask,
                                                       private val pushRuleService: PushRuleService,
                                                       private val initialSyncProgressService: DefaultInitialSyncProgressService) {

    suspend fun handleResponse(syncResponse: SyncResponse, fromToken: String?) {
        val isInitialSync = fromToken == null
        // Only an initial sync gets a reporter; later syncs hand null to every subtask and
        // handler.
        val reporter = initialSyncProgressService.takeIf { isInitialSync }
        cryptoService.onSyncWillProcess(isInitialSync)

        // To-device events are handled outside the room transaction, so they are processed even if
        // the room write later fails.
        syncResponse.toDevice?.let { toDevice ->
            reportSubtask(reporter, R.string.initial_sync_start_importing_account_crypto, 100, 0.1f) {
                cryptoSyncHandler.handleToDevice(toDevice, reporter)
            }
        }
        reportSubtask(reporter, R.string.initial_sync_start_importing_account_rooms, 100, 0.7f) {
            monarchy.runTransactionSync { realm ->
                syncResponse.rooms?.let { roomSyncHandler.handle(realm, it, isInitialSync, reporter) }
                syncResponse.groups?.let { groupSyncHandler.handle(realm, it) }
                userAccountDataSyncHandler.handle(realm, syncResponse.accountData)
                // The token is written last inside the transaction, so if any handler above
                // throws, it is not kept either and the next sync starts again from the old token.
                tokenStore.saveToken(realm, syncResponse.nextBatch)
            }
        }
        // Only a response with a rooms section goes on to push rules and the invite check.
        syncResponse.rooms?.let {
            checkPushRules(it, isInitialSync)
            userAccountDataSyncHandler.synchronizeWithServerIfNeeded(it.invite)
        }
        // Called for every response, even one with no to-device or rooms section.
        cryptoSyncHandler.onSyncCompleted(syncResponse)
    }

    private suspend fun checkPushRules(roomsSyncResponse: RoomsSyncResponse, isInitialSync: Boolean) {
        if (isInitialSync) {
            // The events of an initial sync are old news
            return
        }
        // Flattens the rule sets into one list in override, content, room, sender, underride
        // order; a missing set adds nothing.
        val rules = pushRuleService.getPushRules().let {
            it.override.orEmpty() + it.content.orEmpty() + it.room.orEmpty() + it.sender.orEmpty() + it.underride.orEmpty()
        }
        // The whole rooms section goes to the task together with the rules, and the task decides
        // which events to process.
        processEventForPushTask.execute(ProcessEventForPushTask.Params(roomsSyncResponse, rules))
    }
}
