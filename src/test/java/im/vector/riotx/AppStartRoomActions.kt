package im.vector.riotx

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.app.AlertDialog
import device.DocumentsStandIn
import homeserver.Homeserver
import homeserver.roomData
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.Screens.awaitText
import im.vector.riotx.Screens.awaitView
import im.vector.riotx.Screens.click
import im.vector.riotx.Screens.idle
import im.vector.riotx.Screens.launchStarted
import im.vector.riotx.Screens.longClick
import im.vector.riotx.Screens.type
import im.vector.riotx.Screens.waitFor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.concurrent.withLock

/**
 * The start's visit of a message's actions in the [room]: a reaction from the emoji picker, which reaches [bob], the
 * reactions and edit history sheets, copying the text and the permalink, a report, which the [homeserver] keeps, and a
 * text file attached from the composer, whose bytes reach the [homeserver]'s media.
 */
internal fun AppStart.roomActions(room: Activity, bob: Session, homeserver: Homeserver) {
    val welcomeId = homeserver.lock.withLock {
        homeserver.roomData.rooms.getValue(loungeId).events.first { (it.event["content"] as? Map<*, *>)?.get("body") == "Welcome, Alice" }.eventId
    }
    pickAction(room, "Welcome, Alice", R.string.message_action_add_reaction)
    val picker = launchStarted()
    picker.awaitText("😀")
    shoot(picker, "The emoji picker, for Bob's message")
    click(picker.awaitText("😀"))
    // the picker's result goes back to the room, as the platform hands it on
    shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    room.awaitText("😀 1")
    waitFor("the reaction at Bob's") {
        bob.getRoom(loungeId)?.getTimeLineEvent(welcomeId)?.annotations?.reactionsSummary?.any { it.key == "😀" && it.count == 1 } == true
    }
    shoot(room, "Reacted with 😀 from the picker; Bob's session sees 😀 on his message")

    pickAction(room, "Welcome, Alice", R.string.message_action_view_reactions)
    awaitDialog(room).awaitText("😀")
    shoot(room, awaitDialog(room), "The reactions sheet of Bob's message: 😀")
    closeDialog()

    pickAction(room, "Hello Bob", R.string.message_action_edit)
    room.type(R.id.composerEditText, "Hello Bob, how are you?")
    room.click(R.id.sendButton)
    room.awaitText("Hello Bob, how are you? " + room.getString(R.string.message_edited))
    shoot(room, "Alice's message edited")
    pickAction(room, "Hello Bob, how are you? " + room.getString(R.string.message_edited), R.string.message_action_view_edit_history)
    val history = awaitDialog(room)
    history.awaitText("Hello Bob")
    history.awaitText("Hello Bob, how are you?")
    shoot(room, history, "The edit history sheet lists both versions: \"Hello Bob, how are you?\" and \"Hello Bob\"")
    closeDialog()

    val clipboard = room.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    pickAction(room, "Welcome, Alice", R.string.message_action_copy)
    room.awaitText(room.getString(R.string.copied_to_clipboard))
    shoot(room, "Copy: the clipboard holds \"${clipboard.primaryClip?.getItemAt(0)?.text}\"")
    pickAction(room, "Welcome, Alice", R.string.message_action_permalink)
    waitFor("the permalink copied") { clipboard.primaryClip?.getItemAt(0)?.text?.endsWith(welcomeId) == true }
    shoot(room, "Permalink: the clipboard holds \"${clipboard.primaryClip?.getItemAt(0)?.text}\"")

    longClick(room.awaitText("Welcome, Alice"))
    val actions = awaitDialog(room)
    click(actions.awaitText(room.getString(R.string.message_action_report_content)))
    click(actions.awaitText(room.getString(R.string.message_action_report_content_spam)))
    room.awaitText(room.getString(R.string.report_content_done))
    val reports = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(loungeId).reports.toList() }
    shoot(room, "Reported as spam; the stand-in's reports: $reports")
    attachFile(room, homeserver)
}

/** A text file sent through the composer's Attach, Files (the platform's document picker) and the attachments preview. */
private fun AppStart.attachFile(room: Activity, homeserver: Homeserver) {
    val file = File(room.cacheDir, "notes.txt").apply { writeText("Bring snacks on Friday\n") }
    val bytes = file.readBytes()
    // Robolectric's native graphics look their JNI classes up once, at the first file descriptor decoded; done on one of
    // Glide's threads (where the preview decodes the picked file) a lookup failed and aborted the JVM: done here first
    file.inputStream().use { BitmapFactory.decodeFileDescriptor(it.fd) }
    room.click(R.id.attachmentButton)
    val attachments = ShadowDialog.getLatestDialog() as AlertDialog
    attachments.listView.performItemClick(attachments.listView.getChildAt(0), 0, 0)
    // the file picked in the platform's picker goes back to the room, as the platform hands it on
    val picker = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    shadowOf(room).receiveResult(picker, Activity.RESULT_OK, Intent().setData(DocumentsStandIn.uri("notes.txt")))
    val preview = launchStarted()
    preview.awaitView<View>(R.id.attachmentPreviewerSend)
    shoot(preview, "Attach, Files (${picker.action}): notes.txt in the attachments preview")
    preview.click(R.id.attachmentPreviewerSend)
    shadowOf(room).receiveResult(preview.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
    room.awaitText("notes.txt")
    waitFor("the file in the stand-in's media") { homeserver.lock.withLock { homeserver.media.values.any { it.bytes.contentEquals(bytes) } } }
    shoot(room, "notes.txt sent; the stand-in's media hold its ${bytes.size} bytes: \"${bytes.decodeToString().trim()}\"")
}

/** Opens the actions sheet of the [message] that the room shows and picks the action titled [titleRes]. */
private fun AppStart.pickAction(room: Activity, message: String, titleRes: Int) {
    longClick(room.awaitText(message))
    click(awaitDialog(room).awaitText(room.getString(titleRes)))
}

/** The user goes back from the dialog shown last. */
private fun closeDialog() {
    ShadowDialog.getLatestDialog().onBackPressed()
    idle()
}
