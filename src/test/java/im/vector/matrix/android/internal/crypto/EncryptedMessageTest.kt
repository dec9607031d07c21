package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.internal.session.HomeserverTest
import homeserver.keys
import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.sync.model.SyncResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptedMessageTest : HomeserverTest() {

    private val adapter = MoshiProvider.providesMoshi().adapter(Map::class.java)

    @Test
    fun aRoomMessageEncryptedByOneDeviceDecryptsOnTheOther() = awaitCrypto {
        val alice = E2eTestDevice(homeserver, "alice")
        val bob = E2eTestDevice(homeserver, "bob")
        alice.uploadKeys()
        bob.uploadKeys()

        // Alice learns Bob's device from the server, and opens an olm session with it on one of its one-time keys
        val bobDevice = alice.deviceListManager.downloadKeys(listOf(bob.userId), false).getObject(bob.userId, bob.deviceId)!!
        assertEquals(bob.olmDevice.deviceCurve25519Key, bobDevice.identityKey())
        val sessions = alice.ensureOlmSessionsForDevicesAction.handle(mapOf(bob.userId to listOf(bobDevice)))
        assertNotNull(sessions.getObject(bob.userId, bob.deviceId)?.sessionId)

        // She shares the key of a megolm session over olm, then encrypts a room message with it
        val roomId = "!room:localhost"
        val sessionId = alice.olmDevice.createOutboundGroupSession()!!
        val roomKey = mapOf("type" to EventType.ROOM_KEY, "content" to mapOf(
                "algorithm" to MXCRYPTO_ALGORITHM_MEGOLM, "room_id" to roomId, "session_id" to sessionId,
                "session_key" to alice.olmDevice.getSessionKey(sessionId)!!, "chain_index" to 0))
        val toBob = MXUsersDevicesMap<Any>().apply { setObject(bob.userId, bob.deviceId, alice.messageEncrypter.encryptMessage(roomKey, listOf(bobDevice))) }
        alice.sendToDeviceTask.execute(SendToDeviceTask.Params(EventType.ENCRYPTED, toBob))
        val clearMessage = mapOf("type" to EventType.MESSAGE, "room_id" to roomId, "content" to mapOf("msgtype" to "m.text", "body" to "hello"))
        val cipherText = alice.olmDevice.encryptGroupMessage(sessionId, adapter.toJson(clearMessage))!!

        // Bob gets the to-device event, decrypts it with olm and keeps the megolm key; then he reads the message
        val sync = executeRequest<SyncResponse> { apiCall = bob.syncApi.sync(mapOf("timeout" to "0")) }
        val event = sync.toDevice!!.events!!.single()
        val olmResult = bob.olmDecryptionFactory.create().decryptEvent(event, "")
        assertEquals(EventType.ROOM_KEY, olmResult.clearEvent["type"])
        assertEquals(alice.olmDevice.deviceEd25519Key, olmResult.claimedEd25519Key)
        val content = olmResult.clearEvent["content"] as Map<*, *>
        assertTrue(bob.olmDevice.addInboundGroupSession(content["session_id"] as String, content["session_key"] as String, roomId,
                olmResult.senderCurve25519Key!!, emptyList(), mapOf("ed25519" to olmResult.claimedEd25519Key!!), false))

        val decrypted = bob.olmDevice.decryptGroupMessage(cipherText, roomId, "timeline", sessionId, alice.olmDevice.deviceCurve25519Key!!)
        assertEquals("hello", (decrypted.payload!!["content"] as Map<*, *>)["body"])

        // The same message index again in that timeline is a replay
        val replay = runCatching { bob.olmDevice.decryptGroupMessage(cipherText, roomId, "timeline", sessionId, alice.olmDevice.deviceCurve25519Key!!) }
        assertEquals(MXCryptoError.ErrorType.DUPLICATED_MESSAGE_INDEX, (replay.exceptionOrNull() as MXCryptoError.Base).errorType)

        // Keys that the server swapped are not taken: the device no longer matches its own signature
        val served = homeserver.keys.deviceKeys[bob.userId]!![bob.deviceId]!!
        @Suppress("UNCHECKED_CAST")
        served["keys"] = served["keys"] as Map<String, Any?> + ("curve25519:${bob.deviceId}" to alice.olmDevice.deviceCurve25519Key)
        val refetched = alice.deviceListManager.downloadKeys(listOf(bob.userId), true).getObject(bob.userId, bob.deviceId)!!
        assertEquals(bob.olmDevice.deviceCurve25519Key, refetched.identityKey())
    }

    @Test
    fun aRoomEventEncryptedWithOlmDecryptsOnTheMembersDevice() = awaitCrypto {
        val alice = E2eTestDevice(homeserver, "alice")
        val bob = E2eTestDevice(homeserver, "bob")
        alice.uploadKeys()
        bob.uploadKeys()

        val roomId = "!olm:localhost"
        val content = alice.olmEncryptionFactory.create(roomId).encryptEventContent(mapOf("body" to "hi"), EventType.MESSAGE, listOf(bob.userId))
        alice.sendToDeviceTask.execute(SendToDeviceTask.Params(EventType.ENCRYPTED,
                MXUsersDevicesMap<Any>().apply { setObject(bob.userId, bob.deviceId, content) }))

        // The room event as the room would hold it, sent by Alice in that room
        val event = Event(type = EventType.ENCRYPTED, senderId = alice.userId, roomId = roomId, content = content)
        val clear = bob.olmDecryptionFactory.create().decryptEvent(event, "").clearEvent
        assertEquals(EventType.MESSAGE, clear["type"])
        assertEquals("hi", (clear["content"] as Map<*, *>)["body"])
        // The same cipher text claimed for another room is refused
        val moved = runCatching { bob.olmDecryptionFactory.create().decryptEvent(event.copy(roomId = "!other:localhost"), "") }
        assertEquals(MXCryptoError.ErrorType.BAD_ROOM, (moved.exceptionOrNull() as MXCryptoError.Base).errorType)
    }
}
