/*
 * Checks the attachments preview in two ways. Through its view model, removing the current file
 * and sending leaves only the kept file to reach the room. Through the activity, the remove button
 * drops the file swiped to in the big list. The first test sends the result intent through a
 * Parcel and reads it as the room screen would. It then finds the sent event in the homeserver's
 * stored room data under its lock. The second test drives the views on the paused main looper and
 * reads the activity's result intent.
 */
package im.vector.riotx.features.attachments.preview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.session.initWorkManager
import im.vector.matrix.android.internal.session.room.awaitEvents
import homeserver.roomData
import im.vector.riotx.R
import im.vector.riotx.SignedInAppTest
import kotlin.concurrent.withLock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.io.File

class AttachmentsPreviewTest : SignedInAppTest() {

    @Test
    fun thePreviewSendsThePickedFilesThatTheUserKeeps() {
        // Robolectric runs no providers, so WorkManager is set up here before the room sends
        // anything.
        initWorkManager(context)
        val alice = signInToApp("o_sender")
        val roomId = sharedRoom(alice, signIn("o_receiver"))
        // Each file is really written to the cache dir with some text, so its length is not zero
        // and the send has bytes to read.
        val picked = listOf("draft.txt", "notes.txt").map { name ->
            val file = File(context.cacheDir, name).apply { writeText("the $name") }
            ContentAttachmentData(file.length(), name = name, queryUri = Uri.fromFile(file), mimeType = "text/plain", type = ContentAttachmentData.Type.FILE)
        }
        // The current attachment starts at the first picked file, so the removal below drops
        // draft.txt and keeps notes.txt.
        val viewModel = AttachmentsPreviewViewModel_AssistedFactory().create(AttachmentsPreviewViewState(AttachmentsPreviewArgs(picked)))

        // the user drops the first file, then sends: the rest goes back to the room's screen, which sends it
        viewModel.handle(AttachmentsPreviewAction.RemoveCurrentAttachment)
        // awaitState waits until the view model's state satisfies the predicate and gives that
        // state.
        val state = awaitState(viewModel) { it.attachments.size == 1 }
        // Writing the intent into a Parcel and reading it back checks that the args survive the
        // trip between activities.
        val parcel = Parcel.obtain()
        Intent().putExtra(AttachmentsPreviewActivity.RESULT_NAME, AttachmentsPreviewArgs(state.attachments)).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The extras class loader is set so that the args class can be found when the extras are
        // unparcelled.
        val output = AttachmentsPreviewActivity.getOutput(Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(javaClass.classLoader) })
        alice.getRoom(roomId)!!.sendMedias(output)

        // Waits for one message event in the room. single() fails if both files were sent.
        val eventId = homeserver.awaitEvents(roomId, EventType.MESSAGE, 1).single()
        // The room data is read under the same homeserver lock that guards its users.
        val content = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).events.single { it.eventId == eventId }.event["content"] as Map<*, *> }
        assertEquals("notes.txt" to "m.file", content["body"] to content["msgtype"])
    }

    @Test
    fun removeDropsTheFileThatTheUserSwipedTo() {
        signInToApp("o_swiper")
        val picked = listOf("first.txt", "second.txt").map { name ->
            ContentAttachmentData(1, name = name, queryUri = Uri.fromFile(File(context.cacheDir, name)), mimeType = "text/plain", type = ContentAttachmentData.Type.FILE)
        }
        // setup() takes the activity to resumed, and idling the main looper lets both lists lay
        // out.
        val preview = Robolectric.buildActivity(AttachmentsPreviewActivity::class.java, AttachmentsPreviewActivity.newIntent(context, AttachmentsPreviewArgs(picked))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Scrolling the big list to position 1 acts as the user's swipe to the second file.
        preview.findViewById<RecyclerView>(R.id.attachmentPreviewerBigList).smoothScrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the miniature of the file swiped to is the checked one
        val miniatures = preview.findViewById<RecyclerView>(R.id.attachmentPreviewerMiniatureList)
        // The checked overlay on the second miniature shows that position 1 is current. Removing
        // before that would drop first.txt instead.
        waitUntil { miniatures.getChildAt(1)?.findViewById<View>(R.id.attachmentMiniatureCheckedOverlay)?.visibility == View.VISIBLE }
        preview.findViewById<View>(R.id.attachmentPreviewerRemove).performClick()
        waitUntil { miniatures.adapter?.itemCount == 1 }
        preview.findViewById<View>(R.id.attachmentPreviewerSend).performClick()
        // resultIntent is the intent the activity set as its result when Send was pressed.
        assertEquals(listOf("first.txt"), AttachmentsPreviewActivity.getOutput(shadowOf(preview).resultIntent).map { it.name })
    }
}
