/*
 * Extension steps on AppStart that work through the Lounge's menu and composer with Alice signed
 * in, reading Bob's session and the homeserver's state to check what each action did. roomMenu
 * runs them in a fixed order: inviteCarol, Bob's widget and its permission prompt, openStickers,
 * talkInBobsEncryptedRoom, then a /topic that Alice, as a plain member, is refused. Each step
 * finishes the screens it opens so the Lounge is on top again for the next. The homeserver's maps
 * are changed and read under its lock, and latestMessage reads the plain body of a room's latest
 * message event, or null.
 */
package im.vector.riotx

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.airbnb.mvrx.MvRx
import homeserver.Homeserver
import homeserver.User
import homeserver.roomData
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.message.MessageTextContent
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.Screens.awaitText
import im.vector.riotx.Screens.awaitView
import im.vector.riotx.Screens.click
import im.vector.riotx.Screens.launchStarted
import im.vector.riotx.Screens.type
import im.vector.riotx.Screens.waitFor
import im.vector.riotx.features.home.room.detail.RoomDetailArgs
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.withLock

/**
 * The start's walk through the room's menu (Invite, Widgets), the composer's Sticker (the integration manager), a room
 * that Bob made encrypted, and a refused `/topic`, from the Lounge's [room] over [home]; the Lounge stays open.
 */
internal fun AppStart.roomMenu(home: Activity, room: Activity, bob: Session, homeserver: Homeserver) {
    // The session the app signed in as Alice; the cast holds only for the app's VectorApplication.
    val alice = (RuntimeEnvironment.getApplication() as VectorApplication).activeSessionHolder.getActiveSession()
    // The Lounge's id is read from the open room screen's MvRx arguments.
    val loungeId = room.intent.getParcelableExtra<RoomDetailArgs>(MvRx.KEY_ARG)!!.roomId
    inviteCarol(room, loungeId, homeserver)

    // Bob adds a custom widget whose page is at the homeserver's base URL plus notes; await blocks
    // until the creation returns.
    await<Widget> { bob.widgetService().createRoomWidget(loungeId, "notes", mapOf("type" to "m.custom", "name" to "Bob's notes",
            "url" to "${homeserver.baseUrl}notes"), it) }
    // Alice's session learns of the widget by sync, so the menu is opened only once her widget
    // list is not empty.
    waitFor("Bob's widget") { alice.widgetService().getRoomWidgets(loungeId).isNotEmpty() }
    click(room.awaitText(room.getString(R.string.room_detail_widgets)))
    val widgets = awaitDialog(room)
    widgets.awaitText("Bob's notes")
    shoot(room, widgets, "The room's widgets, from its menu: Bob's notes")
    click(widgets.awaitText("Bob's notes"))
    val widget = launchStarted()
    // Bob, not Alice, added the widget, so a permission dialog naming him comes before it loads.
    val permission = awaitDialog(widget)
    permission.awaitText(bob.myUserId)
    shoot(widget, permission, "Bob's notes, which Alice didn't add: may it load?")
    click(permission.findViewById<View>(R.id.widgetPermissionContinue))
    val page = widget.awaitView<WebView>(R.id.widgetWebView)
    // The shadow WebView records the last URL given to it; null means nothing loaded yet.
    waitFor("the widget's page") { shadowOf(page).lastLoadedUrl != null }
    shoot(widget, "Allowed: the widget loads ${shadowOf(page).lastLoadedUrl}")
    widget.finish()

    openStickers(room, alice, homeserver)
    talkInBobsEncryptedRoom(home, alice, bob, homeserver)

    room.type(R.id.composerEditText, "/topic Our lounge")
    room.click(R.id.sendButton)
    // The refusal shows as a Material snackbar, found by that library's text view id.
    val refusal = room.awaitView<TextView>(com.google.android.material.R.id.snackbar_text)
    shoot(room, "/topic as a plain member: \"${refusal.text}\"")
}

/** Invite, from the room's menu: Carol, a third user, found in the user directory. */
private fun AppStart.inviteCarol(room: Activity, roomId: String, homeserver: Homeserver) {
    // Adding Carol straight into the homeserver's users lets the user directory find her without
    // her signing in.
    homeserver.lock.withLock { homeserver.users["@carol:localhost"] = User("@carol:localhost", "secret") }
    click(room.awaitText(room.getString(R.string.invite_users_to_room_action)))
    val invite = launchStarted()
    invite.click(R.id.knownUsersSearchDirectory)
    invite.type(R.id.userDirectorySearch, "carol")
    click(invite.awaitText("carol"))
    // The selected-user label confirms the pick before the invite is sent.
    invite.awaitText(invite.getString(R.string.user_directory_selected_user, "carol"))
    shoot(invite, "Invite from the room's menu: Carol picked in the user directory")
    click(invite.awaitText(invite.getString(R.string.invite_users_to_room_action)))
    // The invite screen finishing is taken as Carol being invited.
    waitFor("Carol invited") { invite.isFinishing }
    // The homeserver's own record of Carol's membership, read under the lock.
    val membership = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).membership("@carol:localhost") }
    show("Invited: \"${ShadowToast.getTextOfLatestToast()}\"; Carol's membership of the Lounge on the homeserver: $membership")
}

/** The composer's Sticker: with no sticker pack, the integration manager that Alice's account names (the stand-in's). */
private fun AppStart.openStickers(room: Activity, alice: Session, homeserver: Homeserver) {
    // An m.integration_manager whose UI URL is the homeserver's base URL and whose API URL is its
    // api path.
    val manager = mapOf("type" to "m.integration_manager", "url" to homeserver.baseUrl, "data" to mapOf("api_url" to "${homeserver.baseUrl}api"))
    // Saved as Alice's m.widgets account data under the key manager, shaped like a widget state
    // event.
    await<Unit> { alice.updateAccountData("m.widgets", mapOf("manager" to mapOf("type" to "m.widget", "sender" to alice.myUserId,
            "state_key" to "manager", "content" to manager)), it) }
    // Account data reaches the session later; the preferred config changes once its UI URL is the
    // homeserver's.
    waitFor("Alice's integration manager") { alice.integrationManagerService().getPreferredConfig().uiUrl == homeserver.baseUrl }
    show("Alice's account names the stand-in's integration manager (${homeserver.baseUrl}api)")
    room.click(R.id.attachmentButton)
    val attachments = ShadowDialog.getLatestDialog() as AlertDialog
    shoot(room, attachments.window!!.decorView, "The composer's attachments")
    // Item 1 of the attachments list is Sticker; with no sticker pack it opens the integration
    // manager.
    attachments.listView.performItemClick(attachments.listView.getChildAt(1), 1, 1)
    val manage = launchStarted()
    val webView = manage.awaitView<WebView>(R.id.widgetWebView)
    waitFor("the integration manager's page") { shadowOf(webView).lastLoadedUrl != null }
    val url = shadowOf(webView).lastLoadedUrl
    // The scalar_token query value: ...?scalar_token=abc&room_id=x gives abc; with no & after it,
    // the rest of the URL.
    val token = url.substringAfter("scalar_token=").substringBefore("&")
    // Token to owner as the homeserver issued it; null if it issued no such token.
    val owner = homeserver.lock.withLock { homeserver.scalarTokens[token] }
    shoot(manage, "Sticker: the integration manager at $url, whose token the stand-in issued to $owner")
    manage.finish()
}

/** Bob makes a room encrypted and writes there; Alice joins, reads him and answers from the composer; Bob reads her. */
private fun AppStart.talkInBobsEncryptedRoom(home: Activity, alice: Session, bob: Session, homeserver: Homeserver) {
    // Alice is invited at creation; await returns the new room's id.
    val roomId = await<String> { bob.createRoom(CreateRoomParams(name = "Secrets", invitedUserIds = listOf(alice.myUserId)), it) }
    // Bob's session may not have the room locally right after creation, so enableEncryption waits
    // for it.
    waitFor("Bob's room") { bob.getRoom(roomId) != null }
    // Encryption is on before any message is sent, so both messages below go out encrypted.
    await<Unit> { bob.getRoom(roomId)!!.enableEncryption(callback = it) }
    show("Bob made the room \"Secrets\" encrypted and invited Alice")
    home.awaitText("Secrets")
    home.click(R.id.roomInvitationAccept)
    // Bob writes only once he sees Alice joined, so she is a member when his message goes out.
    waitFor("Bob sees Alice joined") { bob.getRoom(roomId)?.getRoomMember(alice.myUserId)?.membership == Membership.JOIN }
    // Bob, on his own device, goes on without deciding on Alice's new device
    bob.cryptoService().setWarnOnUnknownDevices(false)
    bob.getRoom(roomId)!!.sendTextMessage("The key is under the mat")

    click(home.awaitText("Secrets"))
    val secrets = launchStarted()
    secrets.awaitText("The key is under the mat")
    secrets.type(R.id.composerEditText, "Got it, thanks")
    secrets.click(R.id.sendButton)
    // Bob's latest message body being Alice's text shows his device decrypted her reply.
    waitFor("Bob reads Alice's reply") { latestMessage(bob, roomId) == "Got it, thanks" }
    shoot(secrets, "The encrypted room: Bob's message read, Alice's reply sent")
    // The type of the last event the homeserver stored, showing the form in which it holds the
    // reply.
    val stored = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).events.last().type }
    show("Bob's device reads Alice's reply \"${latestMessage(bob, roomId)}\"; the homeserver holds it as $stored")
    secrets.finish()
}

private fun latestMessage(session: Session, roomId: String): String? {
    // null when the session doesn't know the room or it has no previewable event.
    val event = session.getRoomSummary(roomId)?.latestPreviewableEvent?.root ?: return null
    // Only message events are parsed; any other type, or content that doesn't parse as
    // MessageTextContent, gives null.
    return event.takeIf { it.type == EventType.MESSAGE }?.content.toModel<MessageTextContent>()?.body
}
