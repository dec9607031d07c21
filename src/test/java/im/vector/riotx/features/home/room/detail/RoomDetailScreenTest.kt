/*
 * Drives the real room screen under Robolectric to send a file picked from the composer. A click
 * on the attachment button opens a chooser dialog, and its first item starts the platform content
 * picker for a result. That result, pointing at a file in the cache, leads the screen to start the
 * attachments preview, which is run as its own activity. The preview's send result is handed back
 * to the room screen, and the test checks that the homeserver stored a message whose body is the
 * file name.
 */
package im.vector.riotx.features.home.room.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.session.room.awaitEvents
import homeserver.roomData
import im.vector.riotx.R
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.attachments.preview.AttachmentsPreviewActivity
import kotlin.concurrent.withLock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class RoomDetailScreenTest : SignedInAppTest() {

    @Test
    fun aFilePickedFromTheComposerGoesThroughThePreviewToTheRoom() {
        val alice = signInToApp("n3_ida")
        val roomId = sharedRoom(alice, signIn("n3_jack"))
        // setup() runs the activity through its creation lifecycle, and idling the main looper
        // then runs the work it posted.
        val room = Robolectric.buildActivity(RoomDetailActivity::class.java, RoomDetailActivity.newIntent(context, RoomDetailArgs(roomId))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // the attachment button, then "Files": the platform's picker
        room.findViewById<View>(R.id.attachmentButton).performClick()
        // The click shows the chooser as the latest dialog, and its item at position zero starts
        // the picker.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 0, 0)
        // nextStartedActivityForResult takes the request the screen made, so its intent can be
        // checked and answered.
        val pick = shadowOf(room).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The file needs real contents under the cache directory so that its URI can be read.
        val file = File(context.cacheDir, "n3_notes.txt").apply { writeText("notes") }
        // Answering with RESULT_OK and the file URI is what makes the screen go on to the preview.
        shadowOf(room).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // the preview: its send button returns the file, which the room's screen sends
        val previewRequest = shadowOf(room).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(AttachmentsPreviewActivity::class.java, previewRequest.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        preview.findViewById<View>(R.id.attachmentPreviewerSend).performClick()
        // The preview's own result intent is passed back under the original request, as the
        // platform would do.
        shadowOf(room).receiveResult(previewRequest.intent, Activity.RESULT_OK, shadowOf(preview).resultIntent)

        // awaitEvents waits until the room holds one message event and returns its id.
        val eventId = homeserver.awaitEvents(roomId, EventType.MESSAGE, 1).single()
        // The stored event's content is read under the homeserver lock.
        val content = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).events.single { it.eventId == eventId }.event["content"] as Map<*, *> }
        assertEquals("n3_notes.txt", content["body"])
    }
}
