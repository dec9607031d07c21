package im.vector.riotx.features.permalink

import android.content.Context
import android.content.Intent
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PermalinkHandlerTest : SignedInAppTest() {

    @Test
    fun aRoomPermalinkOpensItsRoomAndAnUnknownRoomGoesToTheBrowser() {
        val alice = signInToApp("pl_alice")
        val bob = signIn("pl_bob")
        val roomId = sharedRoom(alice, bob)
        var opened: Pair<String, String?>? = null
        val navigator = object : Navigator by vectorComponent.navigator() {
            override fun openRoom(context: Context, roomId: String, eventId: String?) {
                opened = roomId to eventId
            }
        }
        val handler = PermalinkHandler(vectorComponent.activeSessionHolder(), navigator)

        assertTrue(handler.launch(app, "https://matrix.to/#/$roomId/\$an_event"))
        assertEquals(roomId to "\$an_event", opened)

        opened = null
        assertFalse(handler.launch(app, "https://matrix.to/#/!unknown:localhost"))
        assertNull(opened)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://matrix.to/#/!unknown:localhost", started.dataString)
    }
}
