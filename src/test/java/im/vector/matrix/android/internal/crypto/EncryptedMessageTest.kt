package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.internal.session.HomeserverTest
import homeserver.keys
import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.session.crypto.keyshare.GossipingRequestListener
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

        // Alice encrypts in the room; Bob's device is new to her, which she is told of until she lets it be
        val roomId = "!room:localhost"
        val encryption = alice.megolmEncryptionFactory.create(roomId)
        val unknown = runCatching { encryption.encryptEventContent(mapOf("body" to "hello"), EventType.MESSAGE, listOf(bob.userId)) }
        assertEquals(MXCryptoError.ErrorType.UNKNOWN_DEVICES_CODE, (unknown.exceptionOrNull() as MXCryptoError.Base).errorType)
        alice.warnOnUnknownDeviceRepository.setWarnOnUnknownDevices(false)
        val content = encryption.encryptEventContent(mapOf("msgtype" to "m.text", "body" to "hello"), EventType.MESSAGE, listOf(alice.userId, bob.userId))
        val event = Event(type = EventType.ENCRYPTED, eventId = "\$1", senderId = alice.userId, roomId = roomId, content = content)

        // Bob gets the room key over olm in his to-device events, then reads the message
        bob.syncToDevice()
        val result = bob.cryptoService.decryptEvent(event, "timeline")
        assertEquals("hello", (result.clearEvent["content"] as Map<*, *>)["body"])
        assertEquals(alice.olmDevice.deviceEd25519Key, result.claimedEd25519Key)

        // The same message index again in that timeline is a replay
        val replay = runCatching { bob.cryptoService.decryptEvent(event, "timeline") }
        assertEquals(MXCryptoError.ErrorType.DUPLICATED_MESSAGE_INDEX, (replay.exceptionOrNull() as MXCryptoError.Base).errorType)

        // Keys that the server swapped are not taken: the device no longer matches its own signature
        val served = homeserver.keys.deviceKeys[bob.userId]!![bob.deviceId]!!
        @Suppress("UNCHECKED_CAST")
        served["keys"] = served["keys"] as Map<String, Any?> + ("curve25519:${bob.deviceId}" to alice.olmDevice.deviceCurve25519Key)
        val refetched = alice.deviceListManager.downloadKeys(listOf(bob.userId), true).getObject(bob.userId, bob.deviceId)!!
        assertEquals(bob.olmDevice.deviceCurve25519Key, refetched.identityKey())
    }

    @Test
    fun aMissingRoomKeyIsAskedForAndForwardedByAnotherDeviceOfTheUser() = awaitCrypto {
        val alice = E2eTestDevice(homeserver, "alice")
        val bob = E2eTestDevice(homeserver, "bob")
        alice.uploadKeys()
        bob.uploadKeys()
        alice.warnOnUnknownDeviceRepository.setWarnOnUnknownDevices(false)
        val roomId = "!gossip:localhost"
        val content = alice.megolmEncryptionFactory.create(roomId).encryptEventContent(mapOf("body" to "before you came"), EventType.MESSAGE, listOf(bob.userId))
        val event = Event(type = EventType.ENCRYPTED, eventId = "\$1", senderId = alice.userId, roomId = roomId, content = content)
        bob.syncToDevice()

        // Bob signs in on a tablet, which has not got the key: its decryptor asks his other devices (and Alice's) for it
        val tablet = E2eTestDevice(homeserver, "bob")
        tablet.uploadKeys()
        val missing = runCatching { tablet.cryptoService.decryptEvent(event, "timeline") }
        assertEquals(MXCryptoError.ErrorType.UNKNOWN_INBOUND_SESSION_ID, (missing.exceptionOrNull() as MXCryptoError.Base).errorType)

        // His phone gets the request; the tablet is not verified, so the user is asked, and shares
        val requests = ArrayList<IncomingRoomKeyRequest>()
        bob.cryptoService.addRoomKeysRequestListener(object : GossipingRequestListener {
            override fun onRoomKeyRequest(request: IncomingRoomKeyRequest) {
                requests.add(request)
            }

            override fun onRoomKeyRequestCancellation(request: IncomingRoomKeyRequest) = Unit
        })
        bob.syncToDevice(timeout = 5000)
        assertEquals(tablet.deviceId, requests.single().deviceId)
        requests.single().share!!.run()

        // The tablet gets the key forwarded by the phone (after its own request, also sent to itself), and reads the message
        var result: MXEventDecryptionResult? = null
        while (result == null) {
            tablet.syncToDevice(timeout = 5000)
            result = runCatching { tablet.cryptoService.decryptEvent(event, "timeline") }.getOrNull()
        }
        assertEquals("before you came", (result.clearEvent["content"] as Map<*, *>)["body"])
        assertEquals(listOf(bob.olmDevice.deviceCurve25519Key), result.forwardingCurve25519KeyChain)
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
