/*
 * Exercises crypto through sessions signed in against the test homeserver: a message sent into an
 * encrypted room, SAS verification between two users, and keys backup restored on a second device
 * of the same user. Each test signs in users that no other test uses and drives them through the
 * public session API. It waits with waitUntil, which polls and runs the main looper, because sync
 * and crypto work finish on other threads.
 */
package im.vector.matrix.android.internal.session

import homeserver.roomData
import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.verification.SasVerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationMethod
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.message.MessageTextContent
import im.vector.matrix.android.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersion
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

/**
 * The crypto jobs of a [Session] that a user signs in to through [Matrix]: its crypto service started on open, fed by
 * its sync, and the room's sending encrypting through it.
 */
@RunWith(RobolectricTestRunner::class)
class SessionCryptoTest : SignedInTest() {

    /** The latest message of [roomId] that [session] reads, once it is decrypted. */
    private fun latestMessage(session: Session, roomId: String): String? {
        // The room summary's latest previewable event stands for the last message; the result is
        // null while the room or that event is not yet known.
        val event = session.getRoomSummary(roomId)?.latestPreviewableEvent?.root ?: return null
        // Any other type gives null, including an event that still has the encrypted type, so a
        // match means the text was decrypted.
        return event.takeIf { it.type == EventType.MESSAGE }?.content.toModel<MessageTextContent>()?.body
    }

    @Test
    fun aMessageInAnEncryptedRoomIsReadDecryptedByTheOtherUser() {
        val heidi = signIn("heidi")
        val judy = signIn("judy")
        val roomId = sharedRoom(heidi, judy)
        // Encryption is turned on by the owner, and both sides wait until their synced room shows
        // it before anything is sent.
        await<Unit> { heidi.getRoom(roomId)!!.enableEncryption(callback = it) }
        waitUntil { judy.getRoom(roomId)!!.isEncrypted() && heidi.getRoom(roomId)!!.isEncrypted() }

        // Judy's phone is new to Heidi, who chose not to be warned of new devices before sending
        heidi.cryptoService().setWarnOnUnknownDevices(false)
        // No callback is given, so success is judged by Judy's decrypted preview.
        heidi.getRoom(roomId)!!.sendTextMessage("for your eyes only")
        waitUntil { latestMessage(judy, roomId) == "for your eyes only" }
        // The last event in the homeserver's copy of the room must be of the encrypted type.
        assertEquals(EventType.ENCRYPTED, homeserver.lock.withLock { homeserver.roomData.rooms[roomId]!!.events.last().type })
    }

    @Test
    fun aSasVerificationBetweenTwoUsersSessionsVerifiesBothDevices() {
        val kurt = signIn("kurt")
        val laura = signIn("laura")
        // Both users sync, so the verification messages reach each side.
        kurt.startSync(true)
        laura.startSync(true)
        val kurtDevice = kurt.sessionParams.credentials.deviceId!!
        val lauraDevice = laura.sessionParams.credentials.deviceId!!
        val kurtService = kurt.cryptoService().verificationService()
        val lauraService = laura.cryptoService().verificationService()
        val methods = listOf(VerificationMethod.SAS)

        // Kurt asks Laura's phone, which is ready; he starts the SAS with it, known from its keys, and her phone takes it up
        val tid = kurtService.requestKeyVerification(methods, laura.myUserId, listOf(lauraDevice)).transactionId
        // Laura only sees the request once her sync has delivered it.
        waitUntil { lauraService.getExistingVerificationRequest(kurt.myUserId, tid) != null }
        assertTrue(lauraService.readyPendingVerification(methods, kurt.myUserId, tid))
        // Kurt waits for Laura's ready answer before he starts.
        waitUntil { kurtService.getExistingVerificationRequest(laura.myUserId, tid)?.isReady == true }
        // A forced download of Laura's device keys, so Kurt's side knows her device before SAS
        // begins.
        await<MXUsersDevicesMap<CryptoDeviceInfo>> { kurt.cryptoService().downloadKeys(listOf(laura.myUserId), true, it) }
        kurtService.beginKeyVerification(VerificationMethod.SAS, laura.myUserId, lauraDevice, tid)
        // Both transactions must reach ShortCodeReady before their codes are compared.
        waitUntil { listOf(kurtService to laura, lauraService to kurt).all { (service, other) ->
            service.getExistingTransaction(other.myUserId, tid)?.state == VerificationTxState.ShortCodeReady } }
        val kurtTx = kurtService.getExistingTransaction(laura.myUserId, tid) as SasVerificationTransaction
        val lauraTx = lauraService.getExistingTransaction(kurt.myUserId, tid) as SasVerificationTransaction
        // Both sides must show the same emoji list for the check to pass.
        assertEquals(kurtTx.getEmojiCodeRepresentation(), lauraTx.getEmojiCodeRepresentation())

        kurtTx.userHasVerifiedShortCode()
        lauraTx.userHasVerifiedShortCode()
        // After both users confirm the codes, both transactions must end Verified.
        waitUntil { kurtTx.state == VerificationTxState.Verified && lauraTx.state == VerificationTxState.Verified }
        // Each device must now be marked verified in the other user's crypto store.
        assertTrue(kurt.cryptoService().getCryptoDeviceInfo(laura.myUserId, lauraDevice)!!.isVerified)
        assertTrue(laura.cryptoService().getCryptoDeviceInfo(kurt.myUserId, kurtDevice)!!.isVerified)
    }

    @Test
    fun keysBackedUpOnOnePhoneAreRestoredWithTheRecoveryKeyOnASecondDevice() {
        val phone = signIn("nina")
        phone.startSync(true)
        val roomId = await<String> { phone.createRoom(CreateRoomParams(name = "Diary"), it) }
        waitUntil { phone.getRoom(roomId) != null }
        await<Unit> { phone.getRoom(roomId)!!.enableEncryption(callback = it) }
        waitUntil { phone.getRoom(roomId)!!.isEncrypted() }
        phone.getRoom(roomId)!!.sendTextMessage("dear diary")
        val keysBackup = phone.cryptoService().keysBackupService()
        // The first encrypted message creates one room key, which the backup then has to hold.
        waitUntil { keysBackup.getTotalNumbersOfKeys() == 1 }

        // A backup version made on the phone, which backs its room key up to it
        val creationInfo = await<MegolmBackupCreationInfo> { keysBackup.prepareKeysBackupVersion(null, it) }
        await<KeysVersion> { keysBackup.createKeysBackupVersion(creationInfo, it) }
        await<Unit> { keysBackup.backupAllGroupSessions(it) }
        // Backing up all sessions must bring the backed-up count to the single room key.
        assertEquals(1, keysBackup.getTotalNumbersOfBackedUpKeys())

        // Nina signs in on a laptop, which syncs the message that it has no key for until it restores the backup
        val laptop = signIn("nina", "laptop")
        laptop.startSync(true)
        // The laptop receives the message still in encrypted form.
        waitUntil { laptop.getRoomSummary(roomId)?.latestPreviewableEvent?.root?.type == EventType.ENCRYPTED }
        val event = laptop.getRoomSummary(roomId)!!.latestPreviewableEvent!!.root
        // The current backup version is fetched from the server, and the !! fails the test if
        // there is none.
        val version = await<KeysVersionResult?> { laptop.cryptoService().keysBackupService().getCurrentVersion(it) }!!
        val restored = await<ImportRoomKeysResult> {
            laptop.cryptoService().keysBackupService().restoreKeysWithRecoveryKey(version, creationInfo.recoveryKey, null, null, it)
        }
        // The restore result must be 1 on both counts.
        assertEquals(ImportRoomKeysResult(1, 1), restored)
        // The event synced before the restore now decrypts with the restored key to the original
        // text.
        assertEquals("dear diary", (laptop.cryptoService().decryptEvent(event, "").clearEvent["content"] as Map<*, *>)["body"])
    }
}
