package im.vector.matrix.android.internal.session.room

import android.net.Uri
import homeserver.roomData
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.session.content.DefaultContentUrlResolver_Factory
import okhttp3.Request
import java.io.File
import kotlin.concurrent.withLock
import im.vector.matrix.android.api.session.room.timeline.TimelineSettings
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.room.create.CreateRoomResponse
import im.vector.matrix.android.internal.session.room.membership.joining.InviteBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendServiceTest : HomeserverTest() {

    @Test
    fun aMarkdownMessageShowsFormattedInTheOtherUsersTimeline() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val bob = SessionHarness(homeserver, "bob", "secret")
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        awaitRequest { executeRequest<Unit> { apiCall = alice.roomAPI.invite(roomId, InviteBody(bob.userId)) } }
        awaitRequest { executeRequest<Unit> { apiCall = bob.roomAPI.join(roomId, emptyList(), emptyMap()) } }

        alice.sendService(roomId).sendTextMessage("Hello **world**", autoMarkdown = true)

        val eventId = homeserver.awaitEvents(roomId, "m.room.message", 1).single()
        val timeline = bob.timelineService(roomId).createTimeline(eventId, TimelineSettings(initialSize = 10))
        timeline.start()
        val message = timeline.awaitSnapshot { it.isNotEmpty() }.first()
        assertEquals(alice.userId, message.root.senderId)
        assertEquals("Hello world", message.root.content?.get("body"))
        assertEquals("Hello <strong>world</strong>", message.root.content?.get("formatted_body"))
        assertEquals("org.matrix.custom.html", message.root.content?.get("format"))
        timeline.dispose()
    }

    @Test
    fun anUploadedFileComesBackFromItsContentUrl() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        val file = File(alice.context.cacheDir, "notes.txt").apply { writeText("the notes") }

        alice.sendService(roomId).sendMedia(ContentAttachmentData(file.length(), name = file.name, queryUri = Uri.fromFile(file),
                mimeType = "text/plain", type = ContentAttachmentData.Type.FILE))

        val eventId = homeserver.awaitEvents(roomId, "m.room.message", 1).single()
        val content = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).events.single { it.eventId == eventId }.event["content"] as Map<*, *> }
        assertEquals("m.file", content["msgtype"])
        val url = DefaultContentUrlResolver_Factory.newInstance(alice.config).resolveFullSize(content["url"] as String)!!
        val downloaded = awaitRequest { alice.authenticatedClient.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() } }
        assertEquals("the notes", downloaded)
    }
}
