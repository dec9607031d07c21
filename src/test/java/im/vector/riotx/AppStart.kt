package im.vector.riotx

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import homeserver.Homeserver
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.riotx.Screens.awaitText
import im.vector.riotx.Screens.awaitView
import im.vector.riotx.Screens.click
import im.vector.riotx.Screens.launchApp
import im.vector.riotx.Screens.launchStarted
import im.vector.riotx.Screens.longClick
import im.vector.riotx.Screens.type
import im.vector.riotx.Screens.waitFor
import im.vector.riotx.features.home.room.detail.timeline.item.AbsMessageItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start: `mvn -B test -Dtest=AppStart -Dapp.start=true` (`-Dhomeserver.port=8008` to choose the port).
 * Runs the app from its launcher under Robolectric, in its native graphics mode, against the homeserver stand-in, and
 * goes where a new user would: it signs in, opens a room, talks and reacts there, and visits the room's profile, the
 * room creation and directory, the settings, the verification and the key backup. Each screen is saved as a PNG under
 * target/app-start/; what it did goes to stdout and target/app-start.txt.
 */
@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart : StartScenario("app-start") {

    internal var loungeId = ""

    @Test
    fun start() = run(0) { walk(it) }

    private fun walk(homeserver: Homeserver) {
        val app = RuntimeEnvironment.getApplication() as VectorApplication
        show("Started ${app.packageName} ${app.versionProvider.getApplicationVersion()}, library ${app.versionProvider.getSdkVersion()}")
        val (bob, lounge) = bobInvitesAliceToTheLounge(homeserver)
        loungeId = lounge.roomId
        bobSends(bob, lounge.roomId) { lounge.sendTextMessage("Welcome, Alice") }
        val teaId = bobSends(bob, lounge.roomId) { lounge.sendTextMessage("Tea is at five") }
        show("Bob made the room \"Lounge\", invited Alice and wrote there")

        val login = launchApp().let { launchStarted() }
        shoot(login, "Sign-in screens: the start")
        login.click(R.id.loginSplashSubmit)
        shoot(login, "The server choice")
        login.click(R.id.loginServerChoiceOther)
        login.type(R.id.loginServerUrlFormHomeServerUrl, homeserver.baseUrl)
        shoot(login, "The server's address: ${homeserver.baseUrl}")
        login.click(R.id.login_server_url_form_submit)
        login.awaitView<View>(R.id.loginSignInSignUpSelectionNotMe)
        shoot(login, "Sign up or sign in")
        login.click(R.id.loginSignInSignUpSelectionNotMe)
        login.type(R.id.loginField, "alice")
        login.type(R.id.passwordField, "wrong")
        login.click(R.id.loginSubmit)
        val error = login.findViewById<TextView>(R.id.loginErrorText)
        waitFor("the sign-in error") { error.text.isNotEmpty() }
        shoot(login, "A wrong password: \"${error.text}\"")
        login.type(R.id.passwordField, "secret")
        login.click(R.id.loginSubmit)

        val home = launchStarted()
        home.awaitText("Lounge")
        shoot(home, "Home, signed in as ${app.activeSessionHolder.getActiveSession().myUserId}, with Bob's invitation")
        home.click(R.id.roomInvitationAccept)
        waitFor("the room joined") { home.findViewById<View>(R.id.roomInvitationAccept) == null }
        shoot(home, "Home with the room joined")
        // Bob's messages came before Alice joined: her room brings them by a page, after this reaction and edit
        lounge.sendReaction(teaId, "🫖")
        lounge.editTextMessage(teaId, MessageType.MSGTYPE_TEXT, "Tea is at four", false)
        lounge.sendTextMessage("Make yourself at home")
        val alice = app.activeSessionHolder.getActiveSession()
        waitFor("Bob's last message at Alice's") { alice.getRoomSummary(lounge.roomId)?.latestPreviewableEvent?.root?.content?.get("body") == "Make yourself at home" }
        show("While Alice is on the home, Bob reacts to his \"Tea is at five\" with 🫖 and edits it")

        click(home.awaitText("Lounge"))
        val room = launchStarted()
        room.awaitText("Welcome, Alice")
        room.awaitText("Tea is at four " + room.getString(R.string.message_edited))
        room.awaitText("🫖 1")
        shoot(room, "The room: Bob's messages, paged in, one with his reaction and edit")
        room.type(R.id.composerEditText, "Hello Bob")
        room.click(R.id.sendButton)
        // the timeline, built on its own thread, shows the sent event in place of its local echo once the homeserver has it
        val timeline = room.findViewById<RecyclerView>(R.id.roomDetailRecyclerView).adapter as EpoxyControllerAdapter
        waitFor("the message sent, in the timeline") {
            timeline.copyOfModels.any { model ->
                (model as? AbsMessageItem<*>)?.attributes?.informationData?.let { it.senderId == alice.myUserId && !it.eventId.startsWith("\$local") } == true
            }
        }
        longClick(room.awaitText("Hello Bob"))
        shoot(room, "The message sent")
        val actions = awaitDialog(room)
        shoot(room, actions, "The message's actions")
        click(actions.awaitText("👍"))
        room.awaitText("👍 1")
        shoot(room, "Reacted with 👍")
        roomActions(room, bob, homeserver)
        roomTimeline(room, bob, homeserver)
        roomMenu(home, room, bob, homeserver)
        room.finish()

        longClick(home.awaitText("Lounge"))
        val quickActions = awaitDialog(home)
        shoot(home, quickActions, "The room's quick actions")
        click(quickActions.findViewById<View>(R.id.bottomSheetRoomPreviewSettings))
        val profile = launchStarted()
        profile.awaitText(app.getString(R.string.room_profile_settings))
        shoot(profile, "The room's profile")
        click(profile.awaitText(app.resources.getQuantityString(R.plurals.room_profile_members, 2, 2)))
        profile.awaitText("bob")
        shoot(profile, "The room's members")
        profile.finish()

        homeMenu(home, bob, homeserver)

        visitSettings(home, homeserver)
    }
}
