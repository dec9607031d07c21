/*
 * Sends files and texts through a room's send service and checks the outcome on the test
 * homeserver. It checks that an upload's content URL serves the same bytes, that upload progress
 * rises to the full size, and that a cancelled send or a cleared queue never reaches the room
 * while later messages still do. The first test builds the send service from the harness. The
 * others use sessions and rooms that come from `signIn` and `ownRoom`. Server state is read under
 * `homeserver.lock`, and while the test holds that lock, sends stay in flight. `sendingEventId`
 * finds what is being sent by polling the work manager.
 */
package im.vector.matrix.android.internal.session.room

import android.net.Uri
import androidx.work.WorkManager
import homeserver.roomData
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.api.session.content.ContentUploadStateTracker
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.session.content.DefaultContentUrlResolver_Factory
import okhttp3.Request
import java.io.File
import kotlin.concurrent.withLock
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.SignedInTest
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.room.send.LocalEcho
import im.vector.matrix.android.internal.session.room.create.CreateRoomResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendServiceTest : SignedInTest() {

    @Test
    fun anUploadedFileComesBackFromItsContentUrl() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        // The file goes in the app's cache dir, where `Uri.fromFile` can point the attachment at
        // it.
        val file = File(alice.context.cacheDir, "notes.txt").apply { writeText("the notes") }

        alice.sendService(roomId).sendMedia(ContentAttachmentData(file.length(), name = file.name, queryUri = Uri.fromFile(file),
                mimeType = "text/plain", type = ContentAttachmentData.Type.FILE))

        // Waits until the room holds one "m.room.message" event. `single` fails if there is more
        // than one.
        val eventId = homeserver.awaitEvents(roomId, "m.room.message", 1).single()
        // The server's room data is read under its lock, and the event's raw content is taken as a
        // map.
        val content = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).events.single { it.eventId == eventId }.event["content"] as Map<*, *> }
        assertEquals("m.file", content["msgtype"])
        // Turns the event's content URL into a full-size URL that the harness's HTTP client can
        // fetch.
        val url = DefaultContentUrlResolver_Factory.newInstance(alice.config).resolveFullSize(content["url"] as String)!!
        // The authenticated client adds the session's access token. `awaitRequest` runs the
        // blocking call off the main thread.
        val downloaded = awaitRequest { alice.authenticatedClient.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() } }
        assertEquals("the notes", downloaded)
    }

    @Test
    fun anUploadReportsItsProgressUntilDone() {
        val kai = signIn("kai")
        val roomId = ownRoom(kai)
        // The file is 100_000 bytes of a repeating byte pattern, so every progress total should be
        // 100_000.
        val file = File(context.cacheDir, "big.bin").apply { writeBytes(ByteArray(100_000) { it.toByte() }) }

        kai.getRoom(roomId)!!.sendMedia(attachment(file))
        val states = mutableListOf<ContentUploadStateTracker.State>()
        // Tracking starts after `sendMedia`, using the local id that `sendingEventId` reads from
        // the work tags. Every state is collected in order.
        kai.contentUploadProgressTracker().track(sendingEventId(roomId), object : ContentUploadStateTracker.UpdateListener {
            override fun onUpdate(state: ContentUploadStateTracker.State) {
                states += state
            }
        })

        // Waits until the last state seen is success.
        waitUntil { states.lastOrNull() == ContentUploadStateTracker.State.Success }
        val sent = states.filterIsInstance<ContentUploadStateTracker.State.Uploading>().map { it.current to it.total }
        // At least one uploading state must be partway through. For example, 8192 to 100000
        // passes, while 0 to 100000 and 100000 to 100000 do not. The message prints every pair.
        assertTrue(sent.toString(), sent.any { (current, total) -> current in 1 until total })
        // The reported current byte counts never decrease: the list equals its own sorted copy.
        assertEquals(sent.map { it.first }.sorted(), sent.map { it.first })
        // The last uploading state reports the whole file, 100_000 of 100_000.
        assertEquals(100_000L to 100_000L, sent.last())
    }

    @Test
    fun aCancelledMediaSendOrAClearedQueueSendsNothingOfItAndLetsTheNextMessageGo() {
        val lou = signIn("lou")
        val roomId = ownRoom(lou)
        val room = lou.getRoom(roomId)!!
        val file = File(context.cacheDir, "cancelled.txt").apply { writeText("never sent") }

        // The homeserver answers nothing while the test holds its lock: the upload stays in flight
        val localId = homeserver.lock.withLock {
            // The media send starts while the lock is held, so its upload cannot finish.
            room.sendMedia(attachment(file))
            // Waits for the local echo to show in the timeline before cancelling, then waits until
            // the cancel has taken it out.
            sendingEventId(roomId).also { localId ->
                waitUntil { room.getTimeLineEvent(localId) != null }
                room.cancelSend(localId)
                waitUntil { room.getTimeLineEvent(localId) == null }
            }
        }
        // Sent after the lock is released, so this message can go through and shows the queue was
        // not left blocked.
        room.sendTextMessage("after")
        // Waits until "after" is on the server before the second case starts.
        homeserver.awaitEvents(roomId, EventType.MESSAGE, 1)
        // A cleared queue: the upload in flight and the message behind it
        homeserver.lock.withLock {
            room.sendMedia(attachment(file))
            room.sendTextMessage("queued")
            // The returned id is not used. The call only waits until the queue has a sending work,
            // so the clear below has something to clear.
            sendingEventId(roomId)
            // Clears the upload in flight together with the "queued" text behind it, while the
            // server still cannot answer.
            room.clearSendingQueue()
        }
        // Sent after the clear and after the lock is released, so only this message and "after"
        // should reach the room.
        room.sendTextMessage("last")

        // The uploads answered after the cancel: their messages never go, nor does the one queued behind; the next ones do
        homeserver.awaitEvents(roomId, EventType.MESSAGE, 2)
        val messages = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).events.filter { it.type == EventType.MESSAGE } }
        // Only the two messages sent outside the lock arrive, in send order. Neither the cancelled
        // file nor "queued" was sent.
        assertEquals(listOf("after", "last"), messages.map { (it.event["content"] as Map<*, *>)["body"] })
        // The cancelled local echo stays out of the timeline.
        assertEquals(null, room.getTimeLineEvent(localId))
    }

    /**
     * Every attachment here is sent as a file of type application/octet-stream, sized from the
     * file on disk.
     */
    private fun attachment(file: File) = ContentAttachmentData(file.length(), name = file.name, queryUri = Uri.fromFile(file),
            mimeType = "application/octet-stream", type = ContentAttachmentData.Type.FILE)

    /** A room of [owner]'s own, in the store by sync. */
    private fun ownRoom(owner: Session): String {
        // Sync is started before the room is created, so the new room reaches the store.
        owner.startSync(true)
        val roomId = await<String> { owner.createRoom(CreateRoomParams(), it) }
        // Waits until a sync has stored the room, so that `getRoom` gives a room object.
        waitUntil { owner.getRoom(roomId) != null }
        return roomId
    }

    /** The local id of the event that the room's send queue is sending, read from the tags of its works. */
    private fun sendingEventId(roomId: String): String {
        // Polls for up to 10 seconds, every 5 ms. The send work may not be queued yet when this is
        // called.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // The unique work name is the room id followed by "_SEND_WORK". The first tag that is
            // a local echo id is returned straight out of the function.
            WorkManager.getInstance(context).getWorkInfosForUniqueWork("${roomId}_SEND_WORK").get()
                    .flatMap { it.tags }.firstOrNull { LocalEcho.isLocalEchoId(it) }?.let { return it }
            Thread.sleep(5)
        }
        // Fails the test if no work with a local echo tag shows up within the deadline.
        throw AssertionError("nothing sent")
    }
}
