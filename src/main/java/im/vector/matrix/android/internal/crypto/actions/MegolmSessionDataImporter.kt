package im.vector.matrix.android.internal.crypto.actions

import android.util.Log
import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager
import im.vector.matrix.android.internal.crypto.RoomDecryptorProvider
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult
import im.vector.matrix.android.internal.crypto.model.MegolmSessionData
import im.vector.matrix.android.internal.crypto.model.rest.RoomKeyRequestBody
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import javax.inject.Inject

private const val LOG_TAG = "MegolmSessionDataImporter"

/**
 * Imports megolm sessions, from a key export or from the key backup: each becomes an inbound group session, and the
 * request for its key that may be pending is cancelled.
 */
internal class MegolmSessionDataImporter @Inject constructor(private val olmDevice: MXOlmDevice,
                                                             private val roomDecryptorProvider: RoomDecryptorProvider,
                                                             private val outgoingGossipingRequestManager: OutgoingGossipingRequestManager,
                                                             private val cryptoStore: IMXCryptoStore) {

    /**
     * @param fromBackup true when the sessions come from the key backup: they are marked as backed up
     * @return how many sessions there were, and how many were new
     */
    fun handle(megolmSessionsData: List<MegolmSessionData>, fromBackup: Boolean): ImportRoomKeysResult {
        var imported = 0
        megolmSessionsData.forEach { data ->
            val sessionId = data.sessionId ?: return@forEach
            val senderKey = data.senderKey ?: return@forEach
            val roomId = data.roomId ?: return@forEach
            val sessionKey = data.sessionKey ?: return@forEach
            // Only sessions of an algorithm that this device can decrypt
            if (roomDecryptorProvider.getOrCreateRoomDecryptor(roomId, data.algorithm) == null) {
                Log.e(LOG_TAG, "## handle() : no decryptor for the algorithm ${data.algorithm} of $sessionId")
                return@forEach
            }
            val keysClaimed = data.senderClaimedKeys ?: data.senderClaimedEd25519Key?.let { mapOf("ed25519" to it) }.orEmpty()
            if (!olmDevice.addInboundGroupSession(sessionId, sessionKey, roomId, senderKey, data.forwardingCurve25519KeyChain.orEmpty(), keysClaimed, true)) {
                return@forEach
            }
            imported++
            outgoingGossipingRequestManager.cancelRoomKeyRequest(RoomKeyRequestBody(data.algorithm, roomId, senderKey, sessionId))
            if (fromBackup) {
                cryptoStore.getInboundGroupSession(sessionId, senderKey)?.let { cryptoStore.markBackupDoneForInboundGroupSessions(listOf(it)) }
            }
        }
        return ImportRoomKeysResult(megolmSessionsData.size, imported)
    }
}
