/*
 * Plays a room scenario in which Bob acts through his own library session and Alice acts through
 * the app's screens, with her session read to check what was sent. Bob's sends go through
 * bobSends, which waits for the homeserver's event id so that later steps can edit it or compare
 * with it. newestRow finds the newest timeline row once that row shows what a step expects. Each
 * screen opened with launchStarted is finished again, so the room screen ends on top. The Screens
 * helpers idle the main looper and poll for up to ten seconds, so steps wait for the app instead
 * of sleeping for fixed times.
 */
package im.vector.riotx

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import homeserver.Homeserver
import homeserver.roomData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.model.RoomDirectoryVisibility
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.Screens.awaitText
import im.vector.riotx.Screens.awaitView
import im.vector.riotx.Screens.click
import im.vector.riotx.Screens.launchStarted
import im.vector.riotx.Screens.type
import im.vector.riotx.Screens.views
import im.vector.riotx.Screens.waitFor
import im.vector.riotx.features.home.room.detail.RoomDetailArgs
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlin.concurrent.withLock

/**
 * The start in the room's timeline, from the [room] screen: Bob's edit shows in his message alone, his picture opens
 * in the viewer, his read receipt shows on the message that he read and its sheet lists him, and the breadcrumbs
 * above a room that Bob links to open the rooms last opened. The [room] screen is on top again at the end.
 */
internal fun AppStart.roomTimeline(room: Activity, bob: Session, homeserver: Homeserver) {
    // The room screen must have been started with RoomDetailArgs under MvRx's key, or the !!
    // throws.
    val roomId = room.intent.getParcelableExtra<RoomDetailArgs>(MvRx.KEY_ARG)!!.roomId
    val alice = (RuntimeEnvironment.getApplication() as VectorApplication).activeSessionHolder.getActiveSession()
    // Bob must already know the room, or getRoom gives null and the !! throws.
    val bobRoom = bob.getRoom(roomId)!!

    // The edit needs the id that the homeserver gave, which bobSends waits for.
    val noonId = bobSends(bob, roomId) { bobRoom.sendTextMessage("See you at noon") }
    bobRoom.editTextMessage(noonId, MessageType.MSGTYPE_TEXT, "See you at one", false)
    // awaitText matches a view's whole text, so the edited marker is appended after a space.
    room.awaitText("See you at one " + room.getString(R.string.message_edited))
    // Counts the shown rows whose text starts with "* ", the form that an edit's fallback body
    // takes, and puts that count in the caption.
    val editRows = views(room.window.decorView).filter { it.isShown && it is TextView && it.text.startsWith("* ") }.count()
    shoot(room, "Bob edited his message: it shows the new text, and $editRows \"* …\" rows")

    val picture = File(room.cacheDir, "sunset.png")
    // The bitmap is 800x600, matching the height and width given to ContentAttachmentData below.
    Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.rgb(250, 120, 40))
        Canvas(this).drawCircle(400f, 380f, 160f, Paint().apply { color = Color.YELLOW })
        picture.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    bobSends(bob, roomId) {
        bobRoom.sendMedia(ContentAttachmentData(picture.length(), height = 600, width = 800, name = picture.name,
                queryUri = Uri.fromFile(picture), mimeType = "image/png", type = ContentAttachmentData.Type.IMAGE))
    }
    // newestRow gives the whole row, so the thumbnail is looked up again inside it.
    val thumbnail = newestRow(room) { it.findViewById<View>(R.id.messageThumbnailView)?.isShown == true }
            .findViewById<ImageView>(R.id.messageThumbnailView)
    // The thumbnail loads asynchronously, so it is polled until it has a drawable.
    waitFor("the picture's thumbnail") { thumbnail.drawable != null }
    shoot(room, "Bob sent a picture")
    click(thumbnail)
    val viewer = launchStarted()
    val image = viewer.findViewById<ImageView>(R.id.imageMediaViewerImageView)
    waitFor("the picture in the viewer") { image.drawable != null }
    // The caption compares the drawable's own size with the view's laid-out size, for example
    // 800x600 fitted into the view's width and height.
    shoot(viewer, "The picture in the viewer, ${image.drawable.intrinsicWidth}x${image.drawable.intrinsicHeight} " +
            "fitted into ${image.width}x${image.height} (the screen is ${viewer.window.decorView.width} wide)")
    // Finishing the viewer puts the room screen back on top.
    viewer.finish()

    val clip = File(room.cacheDir, "waves.mp4").apply { writeBytes(ByteArray(4096)) }
    bobSends(bob, roomId) {
        bobRoom.sendMedia(ContentAttachmentData(clip.length(), name = clip.name, queryUri = Uri.fromFile(clip), mimeType = "video/mp4",
                type = ContentAttachmentData.Type.VIDEO))
    }
    // The video row only has to show its play button.
    newestRow(room) { it.findViewById<View>(R.id.messageMediaPlayView)?.isShown == true }

    room.type(R.id.composerEditText, "Lovely")
    room.click(R.id.sendButton)
    // An id that still starts with "$local" counts as not yet echoed by the server, so the wait
    // ends only when the server's id has arrived.
    waitFor("the message sent") {
        alice.getRoomSummary(roomId)?.latestPreviewableEvent?.let { it.root.content?.get("body") == "Lovely" && !it.eventId.startsWith("\$local") } == true
    }
    newestRow(room) { row -> views(row).any { it.isShown && (it as? TextView)?.text?.toString() == "Lovely" } }
    // Gives the set of window x offsets of the shown views with this id, so views that start at
    // the same x collapse into one value, such as {48}.
    fun left(id: Int) = views(room.findViewById(R.id.roomDetailRecyclerView)).filter { it.id == id && it.isShown }
            .map { IntArray(2).apply { it.getLocationInWindow(this) }[0] }.toSet()
    shoot(room, "Bob's picture and video, and Alice's text. Where each starts: the names at x=${left(R.id.messageMemberNameView)}, " +
            "the texts at ${left(R.id.messageTextView)}, the picture and the video at ${left(R.id.messageThumbnailView)}")
    // After the wait above, this is the server's id for "Lovely" and not a local one.
    val lovelyId = alice.getRoomSummary(roomId)!!.latestPreviewableEvent!!.eventId
    bobRoom.setReadReceipt(lovelyId, object : MatrixCallback<Unit> {})
    val receipts = newestRow(room) { row -> views(row).any { it.isShown && (it as? TextView)?.text?.toString() == "Lovely" } }
            .findViewById<ViewGroup>(R.id.messageReadReceiptsView)
    // A lambda, so that each call reads the stored receipts again.
    val stored = { alice.getRoom(roomId)!!.getEventReadReceipts(lovelyId) }
    // Waits until Bob is among the receipts and the view shows one child for each stored receipt.
    waitFor("Bob's read receipt shown") { stored().any { it.user.userId == bob.myUserId } && receipts.isShown && receipts.childCount == stored().size }
    val onServer = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).receipts[bob.myUserId]?.first }
    shoot(room, "Bob read Alice's message (his receipt on the homeserver: ${onServer == lovelyId}): the receipts on it, ${stored().map { it.user.displayName }}")
    click(receipts)
    val sheet = awaitDialog(room)
    shoot(room, sheet, "Who read up to the message: ${sheet.awaitText("bob").text}, listed")
    click(sheet.awaitText("bob"))
    launchStarted().let {
        it.awaitText(bob.myUserId)
        shoot(it, "Bob's profile, from the read receipts")
        it.finish()
    }

    // Bob makes a public room and links to it in the Lounge
    await<String> { bob.createRoom(CreateRoomParams(name = "Porch", roomAliasName = "porch", visibility = RoomDirectoryVisibility.PUBLIC), it) }
    // A matrix.to link to the alias on this homeserver's name.
    val link = "https://matrix.to/#/#porch:${homeserver.serverName}"
    bobSends(bob, roomId) { bobRoom.sendTextMessage(link) }
    val linkRow = newestRow(room) { row -> views(row).any { it.isShown && (it as? TextView)?.text?.toString() == link } }
    shoot(room, "Bob made the public room Porch, which Alice isn't in, and linked to it")
    // click walks up from the text view to the nearest parent that has a click listener.
    click(views(linkRow).first { (it as? TextView)?.text?.toString() == link })
    val preview = launchStarted()
    preview.awaitText("#porch:${homeserver.serverName}")
    shoot(preview, "Bob's link: the Porch's preview")
    preview.click(R.id.roomPreviewNoPreviewJoin)
    val porch = launchStarted()
    porch.awaitView<View>(R.id.composerLayout)
    // The preview is finished only after the Porch's composer shows, so that the join has gone
    // through.
    preview.finish()
    val crumbs = porch.awaitView<RecyclerView>(R.id.breadcrumbsRecyclerView)
    // Two crumbs are expected, the Porch first and then the Lounge, so index 1 below opens the
    // Lounge.
    waitFor("the breadcrumbs of the Porch and the Lounge") { crumbs.childCount == 2 }
    shoot(porch, "The Porch joined from its preview; the breadcrumbs above it: the Porch, then the Lounge")
    click(crumbs.getChildAt(1))
    val lounge = launchStarted()
    lounge.awaitText("Lovely")
    shoot(lounge, "The Lounge, from the breadcrumbs")
    lounge.finish()
    porch.finish()
}

/** Bob sends something to the room through his session; gives its id once the homeserver has given it one. */
internal fun bobSends(bob: Session, roomId: String, send: () -> Unit): String {
    // The latest id before the send, which the new event's id must differ from.
    val before = bob.getRoomSummary(roomId)?.latestPreviewableEvent?.eventId
    send()
    var eventId: String? = null
    waitFor("Bob's event sent") {
        // Ids that start with "$local" are local echoes, so the wait skips them until the server's
        // id appears.
        eventId = bob.getRoomSummary(roomId)?.latestPreviewableEvent?.eventId?.takeIf { it != before && !it.startsWith("\$local") }
        eventId != null
    }
    // waitFor returns only once eventId is non-null, and otherwise throws after ten seconds, so
    // the !! holds.
    return eventId!!
}

/** The row of the newest event, once the timeline, scrolled down to it as a user would, shows it as [shows]. */
private fun newestRow(room: Activity, shows: (View) -> Boolean): View {
    // The code treats adapter position 0 as the newest event.
    val timeline = room.findViewById<RecyclerView>(R.id.roomDetailRecyclerView)
    var row: View? = null
    waitFor("the newest event at the bottom of the timeline") {
        // Scrolls on each pass because new rows keep arriving, and the holder for position 0 is
        // null until that row is laid out.
        timeline.scrollToPosition(0)
        row = timeline.findViewHolderForAdapterPosition(0)?.itemView
        row?.let(shows) == true
    }
    return row!!
}
