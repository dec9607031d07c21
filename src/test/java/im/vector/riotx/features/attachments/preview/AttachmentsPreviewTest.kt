package im.vector.riotx.features.attachments.preview

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.session.initWorkManager
import im.vector.matrix.android.internal.session.room.awaitEvents
import homeserver.roomData
import im.vector.riotx.SignedInAppTest
import kotlin.concurrent.withLock
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class AttachmentsPreviewTest : SignedInAppTest() {

    @Test
    fun thePreviewSendsThePickedFilesThatTheUserKeeps() {
        initWorkManager(context)
        val alice = signInToApp("o_sender")
        val roomId = sharedRoom(alice, signIn("o_receiver"))
        val picked = listOf("draft.txt", "notes.txt").map { name ->
            val file = File(context.cacheDir, name).apply { writeText("the $name") }
            ContentAttachmentData(file.length(), name = name, queryUri = Uri.fromFile(file), mimeType = "text/plain", type = ContentAttachmentData.Type.FILE)
        }
        val viewModel = AttachmentsPreviewViewModel_AssistedFactory().create(AttachmentsPreviewViewState(AttachmentsPreviewArgs(picked)))

        // the user drops the first file, then sends: the rest goes back to the room's screen, which sends it
        viewModel.handle(AttachmentsPreviewAction.RemoveCurrentAttachment)
        val state = awaitState(viewModel) { it.attachments.size == 1 }
        val parcel = Parcel.obtain()
        Intent().putExtra(AttachmentsPreviewActivity.RESULT_NAME, AttachmentsPreviewArgs(state.attachments)).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val output = AttachmentsPreviewActivity.getOutput(Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(javaClass.classLoader) })
        alice.getRoom(roomId)!!.sendMedias(output)

        val eventId = homeserver.awaitEvents(roomId, EventType.MESSAGE, 1).single()
        val content = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).events.single { it.eventId == eventId }.event["content"] as Map<*, *> }
        assertEquals("notes.txt" to "m.file", content["body"] to content["msgtype"])
    }
}
