package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.CreateKeysBackupVersionBody
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeyBackupData
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultCreateKeysBackupVersionTask_Factory
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetKeysBackupLastVersionTask_Factory
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetSessionsDataTask_Factory
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultStoreRoomSessionDataTask_Factory
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetSessionsDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.StoreRoomSessionDataTask
import im.vector.matrix.android.internal.crypto.keysbackup.util.computeRecoveryKey
import im.vector.matrix.android.internal.crypto.keysbackup.util.extractCurveKeyFromRecoveryKey
import im.vector.matrix.android.internal.di.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.matrix.olm.OlmPkDecryption
import org.matrix.olm.OlmPkEncryption
import org.matrix.olm.OlmPkMessage
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeysBackupTest : HomeserverTest() {

    private val adapter = MoshiProvider.providesMoshi().adapter(Map::class.java)

    @Test
    fun aBackedUpKeyIsRestoredOnANewDeviceWithTheRecoveryKeyOnly() = awaitCrypto {
        val phone = E2eTestDevice(homeserver, "alice")
        val roomId = "!room:localhost"
        val sessionId = phone.olmDevice.createOutboundGroupSession()!!
        val senderKey = phone.olmDevice.deviceCurve25519Key!!
        phone.olmDevice.addInboundGroupSession(sessionId, phone.olmDevice.getSessionKey(sessionId)!!, roomId, senderKey, emptyList(), emptyMap(), false)
        val cipherText = phone.olmDevice.encryptGroupMessage(sessionId, adapter.toJson(mapOf("type" to "m.room.message", "content" to mapOf("body" to "kept"))))!!

        // A backup version whose key is known by its recovery key; the session goes into it encrypted to that key
        val backupKey = OlmPkDecryption()
        val publicKey = backupKey.generateKey()
        val recoveryKey = computeRecoveryKey(backupKey.privateKey())
        val version = DefaultCreateKeysBackupVersionTask_Factory.newInstance(phone.roomKeysApi, phone.eventBus)
                .execute(CreateKeysBackupVersionBody("m.megolm_backup.v1.curve25519-aes-sha2", mapOf("public_key" to publicKey))).version!!
        val exported = phone.store.getInboundGroupSession(sessionId, senderKey)!!.exportKeys()!!
        val encrypted = OlmPkEncryption().apply { setRecipientKey(publicKey) }.encrypt(adapter.toJson(mapOf(
                "algorithm" to MXCRYPTO_ALGORITHM_MEGOLM, "sender_key" to senderKey, "session_key" to exported)))
        val stored = DefaultStoreRoomSessionDataTask_Factory.newInstance(phone.roomKeysApi, phone.eventBus).execute(StoreRoomSessionDataTask.Params(roomId, sessionId, version,
                KeyBackupData(sessionData = mapOf("ciphertext" to encrypted.mCipherText, "mac" to encrypted.mMac, "ephemeral" to encrypted.mEphemeralKey))))
        assertEquals(1, stored.count)

        // A new device finds the backup; a mistyped recovery key is refused, the right one opens the backup
        val laptop = E2eTestDevice(homeserver, "alice")
        val lastVersion = DefaultGetKeysBackupLastVersionTask_Factory.newInstance(laptop.roomKeysApi, laptop.eventBus).execute(Unit)
        assertEquals(version, lastVersion.version)
        assertNull(extractCurveKeyFromRecoveryKey(recoveryKey.replaceFirst(recoveryKey[0], if (recoveryKey[0] == 'E') 'F' else 'E')))
        val otherKey = OlmPkDecryption().apply { generateKey() }.privateKey()
        assertNotEquals(lastVersion.authData!!["public_key"], OlmPkDecryption().setPrivateKey(extractCurveKeyFromRecoveryKey(computeRecoveryKey(otherKey))))
        val restoredKey = OlmPkDecryption()
        assertEquals(lastVersion.authData!!["public_key"], restoredKey.setPrivateKey(extractCurveKeyFromRecoveryKey(recoveryKey)))

        val data = DefaultGetSessionsDataTask_Factory.newInstance(laptop.roomKeysApi, laptop.eventBus).execute(GetSessionsDataTask.Params(version))
        val sessionData = data.roomIdToRoomKeysBackupData[roomId]!!.sessionIdToKeyBackupData[sessionId]!!.sessionData!!
        val session = adapter.fromJson(restoredKey.decrypt(OlmPkMessage().apply {
            mCipherText = sessionData["ciphertext"] as String
            mMac = sessionData["mac"] as String
            mEphemeralKey = sessionData["ephemeral"] as String
        }))!!
        assertTrue(laptop.olmDevice.addInboundGroupSession(sessionId, session["session_key"] as String, roomId, session["sender_key"] as String, emptyList(), emptyMap(), true))
        val decrypted = laptop.olmDevice.decryptGroupMessage(cipherText, roomId, "timeline", sessionId, senderKey)
        assertEquals("kept", (decrypted.payload!!["content"] as Map<*, *>)["body"])
    }
}
