/*
 * Backs up one room key of a device to a server backup and restores it on a second device of the
 * same user with the recovery key alone. The phone makes a group session, stores it as inbound too
 * and encrypts a message with it; it then creates a backup version from prepared info and backs up
 * all its sessions. The laptop finds that version, sees it is not usable for its own backups, has
 * a recovery key of another backup refused, restores with the right one and decrypts the message
 * made before.
 */
package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.awaitFailure
import im.vector.matrix.android.internal.crypto.keysbackup.model.KeysBackupVersionTrust
import im.vector.matrix.android.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersion
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult
import im.vector.matrix.android.internal.di.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.InvalidParameterException

@RunWith(RobolectricTestRunner::class)
class KeysBackupTest : HomeserverTest() {

    @Test
    fun aBackedUpKeyIsRestoredOnANewDeviceWithTheRecoveryKeyOnly() {
        val phone = E2eTestDevice(homeserver, "alice")
        awaitCrypto { phone.uploadKeys() }
        val roomId = "!room:localhost"
        val sessionId = phone.olmDevice.createOutboundGroupSession()!!
        val senderKey = phone.olmDevice.deviceCurve25519Key!!
        // Storing the session as inbound gives the phone a key to back up; 331 expects exactly
        // that one key backed up.
        phone.olmDevice.addInboundGroupSession(sessionId, phone.olmDevice.getSessionKey(sessionId)!!, roomId, senderKey, emptyList(), emptyMap(), false)
        // The ciphertext is made before any backup exists; the laptop decrypts it at the end with
        // the restored key only.
        val cipherText = phone.olmDevice.encryptGroupMessage(sessionId, MoshiProvider.providesMoshi().adapter(Map::class.java)
                .toJson(mapOf("type" to "m.room.message", "content" to mapOf("body" to "kept"))))!!

        // A backup version made on the phone, which backs up its key to it
        val creationInfo = await<MegolmBackupCreationInfo> { phone.keysBackupService.prepareKeysBackupVersion(null, it) }
        val version = await<KeysVersion> { phone.keysBackupService.createKeysBackupVersion(creationInfo, it) }.version
        await<Unit> { phone.keysBackupService.backupAllGroupSessions(it) }
        assertEquals(1, phone.keysBackupService.getTotalNumbersOfBackedUpKeys())

        // A new device finds the backup, signed by a device it didn't verify: it doesn't back up to it
        val laptop = E2eTestDevice(homeserver, "alice")
        awaitCrypto { laptop.uploadKeys(); laptop.deviceListManager.downloadKeys(listOf(laptop.userId), true) }
        // The current version may be null; the !! makes a missing backup fail here.
        val lastVersion = await<KeysVersionResult?> { laptop.keysBackupService.getCurrentVersion(it) }!!
        assertEquals(version, lastVersion.version)
        val trust = await<KeysBackupVersionTrust> { laptop.keysBackupService.getKeysBackupTrust(lastVersion, it) }
        // A valid signature by the phone alone is not enough, since the laptop has not verified
        // the phone.
        assertFalse(trust.usable)
        assertTrue(trust.signatures.single { it.deviceId == phone.deviceId }.valid)

        // The recovery key of another backup is refused; the right one restores the key, which decrypts the message
        val otherRecoveryKey = await<MegolmBackupCreationInfo> { laptop.keysBackupService.prepareKeysBackupVersion(null, it) }.recoveryKey
        val refused = awaitFailure { laptop.keysBackupService.restoreKeysWithRecoveryKey(lastVersion, otherRecoveryKey, null, null, it) }
        assertTrue(refused is InvalidParameterException)
        val restored = await<ImportRoomKeysResult> { laptop.keysBackupService.restoreKeysWithRecoveryKey(lastVersion, creationInfo.recoveryKey, null, null, it) }
        // Both counts of the result are expected to be 1: one key in the backup, one imported.
        assertEquals(ImportRoomKeysResult(1, 1), restored)
        // Decrypting needs the same session id, room id and sender key that the phone used.
        val decrypted = laptop.olmDevice.decryptGroupMessage(cipherText, roomId, "timeline", sessionId, senderKey)
        assertEquals("kept", (decrypted.payload!!["content"] as Map<*, *>)["body"])
    }
}
