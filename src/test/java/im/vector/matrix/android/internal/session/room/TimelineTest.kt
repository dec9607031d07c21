/*
 * Checks the room timeline against the test homeserver in three scenarios. The first opens the
 * timeline at an event the local store does not hold and pages back to the room's creation. The
 * second shows an encrypted event through a supplied crypto service, and the third places the read
 * marker and read receipt on their events. Each test signs alice in with SessionHarness, creates a
 * room and sends its events over the room API, then builds a timeline from alice.timelineService.
 * Every test calls createTimeline, start, one or more awaitSnapshot waits and dispose, in that
 * order; awaitSnapshot returns the first snapshot that meets its predicate.
 */
package im.vector.matrix.android.internal.session.room

import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.timeline.Timeline
import im.vector.matrix.android.api.session.room.timeline.TimelineSettings
import im.vector.matrix.android.internal.crypto.MXEventDecryptionResult
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.room.create.CreateRoomResponse
import im.vector.matrix.android.internal.session.room.read.SetReadMarkersTask
import im.vector.matrix.android.internal.session.room.send.SendResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class TimelineTest : HomeserverTest() {

    @Test
    fun jumpingToAnEventThenPaginatingBackwardsBringsTheOlderEvents() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        // Keeps the event ids in send order, oldest first. Each send has its own transaction id,
        // since Matrix treats a repeated one as the same send.
        val sent = (1..12).map { i ->
            awaitRequest {
                executeRequest<SendResponse> { apiCall = alice.roomAPI.send("txn$i", roomId, "m.room.message", mapOf("msgtype" to "m.text", "body" to "$i")) }
            }.eventId
        }

        // The store holds nothing of the room: the timeline starts from the event's context
        val timeline = alice.timelineService(roomId).createTimeline(sent.last(), TimelineSettings(initialSize = 4))
        timeline.start()
        // Snapshots list the newest event first, so with 12 messages and the timeline opened on
        // the twelfth, that event heads the first snapshot.
        assertEquals(sent.last(), timeline.awaitSnapshot { it.isNotEmpty() }.first().eventId)

        // Asks for up to 30 older events. The wait below does not rely on a single page: it holds
        // until the first message sent is in the snapshot.
        timeline.paginate(Timeline.Direction.BACKWARDS, 30)
        val all = timeline.awaitSnapshot { snapshot -> snapshot.any { it.eventId == sent.first() } }
        // Filtering out the state events leaves the 12 messages, which in newest-first order are
        // the send order reversed.
        assertEquals(sent.reversed(), all.filter { it.root.type == "m.room.message" }.map { it.eventId })
        // The oldest item is the room's creation event, so paging reached the start of the room.
        assertEquals("m.room.create", all.last().root.type)
        timeline.dispose()
    }

    @Test
    fun anEncryptedEventShowsDecrypted() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        // The event is sent with the EventType.ENCRYPTED type and a base64 ciphertext as its only
        // content.
        val eventId = awaitRequest {
            executeRequest<SendResponse> { apiCall = alice.roomAPI.send("txn", roomId, EventType.ENCRYPTED, mapOf("ciphertext" to "c2VjcmV0")) }
        }.eventId
        // A crypto service that knows the one room key there is
        val crypto = Proxy.newProxyInstance(CryptoService::class.java.classLoader, arrayOf(CryptoService::class.java)) { _, method, args ->
            assertEquals("decryptEvent", method.name)
            val event = args[0] as Event
            // The clear event is a message whose body is the base64-decoded ciphertext of the
            // event passed in.
            MXEventDecryptionResult(mapOf("type" to EventType.MESSAGE, "content" to mapOf("body" to String(Base64.getDecoder().decode(event.content!!["ciphertext"] as String)))))
        } as CryptoService

        val timeline = alice.timelineService(roomId, crypto).createTimeline(eventId, TimelineSettings(initialSize = 4))
        timeline.start()
        // Waiting on the type holds the test until decryption has replaced the encrypted type. The
        // next assertion checks that the event keeps its original id.
        val event = timeline.awaitSnapshot { it.firstOrNull()?.root?.type == EventType.MESSAGE }.first()
        assertEquals(eventId, event.eventId)
        assertEquals("secret", event.root.content!!["body"])
        timeline.dispose()
    }

    @Test
    fun theReadMarkerAndTheReadReceiptShowOnTheirEvents() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        val (first, second) = (1..2).map { i ->
            awaitRequest {
                executeRequest<SendResponse> { apiCall = alice.roomAPI.send("txn$i", roomId, EventType.MESSAGE, mapOf("msgtype" to "m.text", "body" to "$i")) }
            }.eventId
        }
        // An initialSize of 10 covers both messages, so the first one can already be in the
        // opening snapshot.
        val timeline = alice.timelineService(roomId).createTimeline(second, TimelineSettings(initialSize = 10))
        timeline.start()
        timeline.awaitSnapshot { snapshot -> snapshot.any { it.eventId == first } }

        // Sets the fully read marker on the first message and alice's read receipt on the second,
        // in one task.
        awaitRequest { alice.readMarkersTask().execute(SetReadMarkersTask.Params(roomId, fullyReadEventId = first, readReceiptEventId = second)) }
        val snapshot = timeline.awaitSnapshot { it.any { event -> event.hasReadMarker } }
        // Exactly one event, the first message, carries the read marker.
        assertEquals(listOf(first), snapshot.filter { it.hasReadMarker }.map { it.eventId })
        // The receipt shows on the second message, with alice as its only reader.
        assertEquals(listOf(alice.userId), snapshot.first { it.eventId == second }.readReceipts.map { it.user.userId })
        timeline.dispose()
    }
}
