/*
 * Tests the actions a user picks from a message's actions sheet, carried out by the real room
 * screen under Robolectric. Each test signs in the app's user, has another user send one message
 * to a shared room, and opens the room screen once that message is in the user's timeline. The
 * sheet's choice is posted on the activity-scoped shared action view model. One test follows a
 * reaction through the emoji picker activity to the stored reaction event, and the other checks
 * that a spam report and a custom report with typed text both reach the homeserver.
 */
package im.vector.riotx.features.home.room.detail

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import homeserver.roomData
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.session.room.awaitEvents
import im.vector.riotx.Screens
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.home.room.detail.timeline.action.EventSharedAction
import im.vector.riotx.features.home.room.detail.timeline.action.MessageSharedActionViewModel
import im.vector.riotx.features.reactions.EmojiChooserViewModel
import im.vector.riotx.features.reactions.EmojiReactionPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.withLock

/** The actions picked in a message's actions sheet, carried out by the room's screen. */
class RoomMessageActionsTest : SignedInAppTest() {

    /** The room's screen of the app's user, on a room with one message from another user, and that message's id. */
    private fun roomWithMessage(me: String, other: String): Triple<VectorBaseActivity, String, String> {
        val alice = signInToApp(me)
        val bob = signIn(other)
        val roomId = sharedRoom(bob, alice)
        bob.getRoom(roomId)!!.sendTextMessage("hi")
        // awaitEvents waits until the homeserver holds one message, which gives its event id.
        val eventId = homeserver.awaitEvents(roomId, EventType.MESSAGE, 1).single()
        // The screen can only act on the message once the app user's timeline holds it.
        waitUntil { alice.getRoom(roomId)!!.getTimeLineEvent(eventId) != null }
        val room = Robolectric.buildActivity(RoomDetailActivity::class.java, RoomDetailActivity.newIntent(context, RoomDetailArgs(roomId))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(room, roomId, eventId)
    }

    /** What the sheet hands on when the user picks [action]. */
    private fun VectorBaseActivity.pick(action: EventSharedAction) {
        // The provider is scoped to the activity and so returns the activity's shared view model,
        // and posting on it is how the pick is handed on.
        ViewModelProvider(this, injector().viewModelFactory()).get(MessageSharedActionViewModel::class.java).post(action)
        // Idling the main looper lets the screen's observers run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theEmojiPickedInThePickerIsSentAsTheReaction() {
        val (room, roomId, eventId) = roomWithMessage("n4_alice", "n4_bob")
        room.pick(EventSharedAction.AddReaction(eventId))
        // Adding a reaction starts the emoji picker for a result.
        val request = shadowOf(room).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(EmojiReactionPickerActivity::class.java, request.intent).setup().get()
        // Selecting the emoji through the picker's own view model fills in the result intent that
        // the picker returns.
        ViewModelProvider(picker, picker.injector().viewModelFactory()).get(EmojiChooserViewModel::class.java).onReactionSelected("🎉")
        shadowOf(Looper.getMainLooper()).idle()
        // That result is passed back to the room screen under the same request, and the screen
        // then sends the reaction.
        shadowOf(room).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        val reactionId = homeserver.awaitEvents(roomId, EventType.REACTION, 1).single()
        val relation = homeserver.lock.withLock {
            homeserver.roomData.rooms.getValue(roomId).events.single { it.eventId == reactionId }.event["content"] as Map<*, *>
        }["m.relates_to"] as Map<*, *>
        // The reaction's relation must name the original message and the chosen emoji as its key.
        assertEquals(listOf(eventId, "🎉"), listOf(relation["event_id"], relation["key"]))
    }

    @Test
    fun aReportReachesTheHomeserverWithTheLowestScoreAndTheReasonPickedOrTyped() {
        val (room, roomId, eventId) = roomWithMessage("n4_carol", "n4_dan")
        // The spam report goes straight out, while the custom report opens a dialog for the
        // reason.
        room.pick(EventSharedAction.ReportContentSpam(eventId, null))
        room.pick(EventSharedAction.ReportContentCustom(eventId, null))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The reason is typed into the first text field of the dialog, and the positive button
        // sends it.
        Screens.views(dialog.window!!.decorView).filterIsInstance<EditText>().first().setText("rude")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Reports are read under the homeserver lock, and polling continues until both have
        // arrived.
        waitUntil { homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).reports.size == 2 } }
        val reports = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).reports.toList() }
        // Both reports carry the lowest score of -100, the spam one with its fixed reason and the
        // custom one with the typed text, in the order they were sent.
        assertEquals(listOf(listOf(eventId, -100, "It's spam"), listOf(eventId, -100, "rude")),
                reports.map { listOf(it["event_id"], (it["score"] as Number).toInt(), it["reason"]) })
    }
}
