/*
 * Drives the app from its launcher through its real activities. One test signs in from the login
 * screen and expects the home to list a room that was made earlier from another device. The other
 * test opens a shared room from the home and sends a typed message. Sessions and rooms are
 * prepared with SignedInAppTest helpers against its homeserver. launchApp starts the launcher, and
 * launchStarted gives the next activity that was started.
 */
package im.vector.riotx.features

import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.R
import im.vector.riotx.Screens.awaitText
import im.vector.riotx.Screens.click
import im.vector.riotx.Screens.launchApp
import im.vector.riotx.Screens.launchStarted
import im.vector.riotx.Screens.signInAs
import im.vector.riotx.Screens.type
import im.vector.riotx.Screens.waitFor
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.home.HomeActivity
import im.vector.riotx.features.home.room.detail.RoomDetailActivity
import im.vector.riotx.features.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app from its launcher, driven through its screens as a user would. */
class LauncherFlowTest : SignedInAppTest() {

    @Test
    fun signingInFromTheLauncherReachesTheHomeWithTheUsersRooms() {
        // The room is made from a separate session, so it already exists on the server when the
        // app signs in as the same user.
        val earlier = signIn("z_dave", device = "laptop")
        earlier.startSync(true)
        await<String> { earlier.createRoom(CreateRoomParams(name = "Dave's lounge"), it) }
        // With no active session the launcher has to show the login screen instead of the home.
        app.activeSessionHolder.clearActiveSession()

        launchApp()
        val login = launchStarted()
        assertTrue(login is LoginActivity)
        // signInAs types the homeserver URL and the credentials into the login screen and gives
        // the activity that the sign-in opens.
        val home = login.signInAs(homeserver.baseUrl, "z_dave", "secret")
        assertTrue(home is HomeActivity)
        home.awaitText("Dave's lounge")
    }

    @Test
    fun aRoomOpenedFromTheHomeSendsWhatIsTypedInItsComposer() {
        val frank = signInToApp("z_frank")
        val gina = signIn("z_gina")
        val roomId = sharedRoom(frank, gina, CreateRoomParams(name = "Frank and Gina"))

        launchApp()
        val home = launchStarted()
        click(home.awaitText("Frank and Gina"))
        val room = launchStarted()
        assertTrue(room is RoomDetailActivity)
        room.type(R.id.composerEditText, "Hello from the composer")
        room.click(R.id.sendButton)

        // The message is checked through Gina's session, so it must have gone to the server and
        // come back in her room summary.
        waitFor("the message at Gina's") {
            gina.getRoomSummary(roomId)?.latestPreviewableEvent?.root?.content?.get("body") == "Hello from the composer"
        }
    }
}
