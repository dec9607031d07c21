/*
 * Extension steps on AppStart that drive the home menu's screens by clicks and check the outcome
 * through Bob's session or the screens. homeMenu goes through search, room creation, the directory
 * and a direct chat in order, finishing each screen it opens so the home is on top again for the
 * next menu entry, and ends with loungeAvatar. loungeAvatar stores a PNG in the homeserver's
 * media, points the Lounge's avatar state event at it, then opens it from the room profile.
 * clickMenu finds a menu entry by its content description, as the entries show icons.
 */
package im.vector.riotx

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import homeserver.Homeserver
import homeserver.Media
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomDirectoryVisibility
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.Screens.awaitField
import im.vector.riotx.Screens.awaitText
import im.vector.riotx.Screens.awaitView
import im.vector.riotx.Screens.click
import im.vector.riotx.Screens.launchStarted
import im.vector.riotx.Screens.longClick
import im.vector.riotx.Screens.type
import im.vector.riotx.Screens.waitFor
import im.vector.riotx.features.home.room.detail.RoomDetailArgs
import java.io.ByteArrayOutputStream
import kotlin.concurrent.withLock

/**
 * The start's visit of what the home's menu opens, by clicks only: the room search (whose footer opens the directory),
 * a room created, the directory with a public room of Bob's joined, then opened from it, a direct chat with Bob; then
 * the room profile's avatar, full size.
 */
internal fun AppStart.homeMenu(home: Activity, bob: Session, homeserver: Homeserver) {
    // await turns the callback-style createRoom into a blocking call that returns the new room's
    // id.
    await<String> { bob.createRoom(CreateRoomParams(name = "Garden", visibility = RoomDirectoryVisibility.PUBLIC), it) }
    show("Bob made the public room \"Garden\", listed in the directory")
    shoot(home, "The home's menu: search, new room, directory, direct chat")

    clickMenu(home, R.string.home_menu_search_rooms)
    val search = launchStarted()
    // Part of a name is enough: "Lou" finds the Lounge.
    search.type(R.id.filteredRoomsSearchView, "Lou")
    search.awaitText("Lounge")
    shoot(search, "The room search: \"Lou\" finds the Lounge")
    // A name matching none of Alice's rooms makes the footer offer the directory.
    search.type(R.id.filteredRoomsSearchView, "Garden")
    val footer = search.awaitText(search.getString(R.string.room_list_filter_open_room_directory))
    shoot(search, "The room search: \"Garden\" is no room of Alice's; its footer offers the directory")
    click(footer)
    // The directory is finished right after its shot, going back to the search, which is then
    // finished too.
    launchStarted().let {
        it.awaitText("Garden")
        shoot(it, "The directory from the search's footer, filtered by \"Garden\"")
        it.finish()
    }
    search.finish()

    clickMenu(home, R.string.create_room_title)
    val creation = launchStarted()
    // Fields and switches are found by the hint and title text they show, not by ids.
    creation.awaitField(creation.getString(R.string.create_room_name_hint)).setText("Book club")
    click(creation.awaitText(creation.getString(R.string.create_room_public_title)))
    click(creation.awaitText(creation.getString(R.string.create_room_directory_title)))
    shoot(creation, "Create a public room, published in the directory")
    creation.click(R.id.createRoomButton)
    launchStarted().let {
        it.awaitText("Book club")
        shoot(it, "The new room")
        // Alice created this room, so as its admin her /topic succeeds; the composer's text is
        // read afterwards for the caption.
        it.type(R.id.composerEditText, "/topic Books we read")
        it.click(R.id.sendButton)
        it.awaitText(it.getString(R.string.room_detail_command_done))
        shoot(it, "/topic as the room's admin: done; the composer holds \"${it.findViewById<TextView>(R.id.composerEditText).text}\"")
        it.finish()
    }
    creation.finish()

    clickMenu(home, R.string.room_directory_title)
    val directory = launchStarted()
    directory.awaitText("Book club")
    directory.awaitText("Garden")
    shoot(directory, "The room directory: Book club and Bob's Garden")
    click(directory.awaitText("Garden"))
    val preview = launchStarted()
    preview.awaitText("Garden")
    shoot(preview, "The preview of Garden, not joined")
    // Joining from the preview opens the room, fetched next.
    preview.click(R.id.roomPreviewNoPreviewJoin)
    launchStarted().let {
        it.awaitText("Garden")
        shoot(it, "Garden joined, the room open")
        it.finish()
    }
    // The directory shows the join later, so its row is looked up again on each poll.
    waitFor("Garden marked joined in the directory") {
        // Climbs from the name's text view through its parents to the view directly inside the
        // RecyclerView, the row, whose joined marker is then checked; first throws if no ancestor
        // is such a row.
        val row = generateSequence<View>(directory.awaitText("Garden")) { it.parent as? View }.first { it.parent is RecyclerView }
        row.findViewById<View>(R.id.itemPublicRoomJoined).isShown
    }
    shoot(directory, "The directory: Garden joined")
    // Now joined, the same click opens the room rather than a preview.
    click(directory.awaitText("Garden"))
    launchStarted().let {
        it.awaitText("Garden")
        shoot(it, "A click on Garden, joined, in the directory opens the room")
        it.finish()
    }
    directory.finish()

    clickMenu(home, R.string.create_direct_room_title)
    val direct = launchStarted()
    click(direct.awaitText("bob"))
    shoot(direct, "A direct chat: Bob picked")
    click(direct.awaitText(direct.getString(R.string.create_direct_room_action)))
    launchStarted().let {
        // The direct room's id comes from the room screen's MvRx arguments; the !! fails if the
        // screen was started without them.
        val roomId = it.intent.getParcelableExtra<RoomDetailArgs>(MvRx.KEY_ARG)!!.roomId
        // Bob's side knows the room only as an invitation until he joins.
        waitFor("Bob's invitation") { bob.getRoomSummary(roomId)?.membership == Membership.INVITE }
        shoot(it, "The direct chat with Bob; Bob got its invitation")
        it.finish()
    }
    direct.finish()

    loungeAvatar(home, bob, homeserver)
}

/** Bob gives the Lounge an avatar; the room profile's avatar opens it full size. */
private fun AppStart.loungeAvatar(home: Activity, bob: Session, homeserver: Homeserver) {
    // A 96 by 96 bitmap filled with one colour.
    val picture = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0xE6, 0x7E, 0x22)) }
    // PNG is lossless, so the quality of 100 has no effect.
    val png = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    // Stored under the same media id that the mxc URL below uses, on the homeserver's serverName.
    homeserver.lock.withLock { homeserver.media["loungeAvatar"] = Media(png, "image/png") }
    await<Unit> { bob.getRoom(loungeId)!!.sendStateEvent(EventType.STATE_ROOM_AVATAR, "", mapOf("url" to "mxc://${homeserver.serverName}/loungeAvatar"), it) }
    show("Bob gave the Lounge an avatar")

    // A long click on the room's row opens its bottom sheet, whose settings entry leads to the
    // room profile.
    longClick(home.awaitText("Lounge"))
    click(awaitDialog(home).findViewById<View>(R.id.bottomSheetRoomPreviewSettings))
    val profile = launchStarted()
    val avatar = profile.awaitView<ImageView>(R.id.roomProfileAvatarView)
    // The avatar is clickable and shows a bitmap only once the image has loaded, so both are
    // awaited before the click.
    waitFor("the avatar's picture") { avatar.hasOnClickListeners() && avatar.drawable is BitmapDrawable }
    shoot(profile, "The room's profile, with the Lounge's avatar")
    click(avatar)
    launchStarted().let {
        val picture = it.awaitView<ImageView>(R.id.bigImageViewerImageView)
        waitFor("the picture full size") { picture.drawable != null }
        shoot(it, "The Lounge's avatar, full size")
        it.finish()
    }
    profile.finish()
}

/** Clicks the entry titled [titleRes] of the home's menu (an icon, which its title describes). */
private fun clickMenu(home: Activity, titleRes: Int) {
    // The menu entry is an icon whose content description is this title, compared as text.
    val title = home.getString(titleRes)
    var item: View? = null
    waitFor("the menu's \"$title\"") {
        // Searches the home's whole view tree for a shown view whose content description equals
        // the title.
        item = Screens.views(home.window.decorView).firstOrNull { it.isShown && it.contentDescription?.toString() == title }
        item != null
    }
    click(item!!)
}
