/*
 * Tests how permalinks are routed. A navigator that delegates to the app's own navigator records
 * openRoom and openRoomPreview calls as strings instead of opening screens. Links to a room alice
 * has joined must open that room, and links to a room she hasn't joined must open a preview.
 * Aliases are resolved through the homeserver. Any other link returns false and goes to a chooser
 * that leaves out this app's link handler.
 */
package im.vector.riotx.features.permalink

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoom
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.link.LinkHandlerActivity
import im.vector.riotx.features.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PermalinkHandlerTest : SignedInAppTest() {

    @Test
    fun roomLinksOpenTheRoomOrItsPreviewAndOtherLinksGoToOtherAppsOnly() {
        val alice = signInToApp("pl_alice")
        val bob = signIn("pl_bob")
        val roomId = sharedRoom(alice, bob, CreateRoomParams(roomAliasName = "pl_lounge"))
        val porchId = await<String> { bob.createRoom(CreateRoomParams(roomAliasName = "pl_porch"), it) }
        val opened = mutableListOf<String>()
        // Delegation with "by" keeps every other navigator method real. Only the two overrides
        // below record calls.
        val navigator = object : Navigator by vectorComponent.navigator() {
            override fun openRoom(context: Context, roomId: String, eventId: String?) {
                opened += "room $roomId $eventId"
            }

            override fun openRoomPreview(publicRoom: PublicRoom, context: Context) {
                opened += "preview ${publicRoom.roomId} ${publicRoom.canonicalAlias}"
            }
        }
        val handler = PermalinkHandler(vectorComponent.activeSessionHolder(), navigator)

        // The event id in the link is passed on as eventId, as the first expected entry shows.
        assertTrue(handler.launch(app, "https://matrix.to/#/$roomId/\$an_event"))
        // Only bob is in the porch room, so alice gets a preview. Its alias is null because the
        // link named the room by id.
        assertTrue(handler.launch(app, "https://matrix.to/#/$porchId"))
        // an alias is resolved by the homeserver first
        assertTrue(handler.launch(app, "https://matrix.to/#/%23pl_lounge:localhost"))
        // Alias links are handled asynchronously. The test waits for each alias link on its own,
        // which keeps the order of the list fixed for the comparison below.
        waitUntil { opened.size == 3 }
        assertTrue(handler.launch(app, "https://matrix.to/#/#pl_porch:localhost"))
        waitUntil { opened.size == 4 }
        assertEquals(listOf("room $roomId \$an_event", "preview $porchId null", "room $roomId null", "preview $porchId #pl_porch:localhost"), opened)

        // a link that is no room or user goes to other apps, not to this app's link handler
        assertFalse(handler.launch(app, "https://matrix.to/#/+club:localhost"))
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://matrix.to/#/+club:localhost", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        // The only excluded component is LinkHandlerActivity, so the chooser cannot hand the link
        // back to this app.
        assertEquals(listOf(ComponentName(app, LinkHandlerActivity::class.java)), chooser.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS)!!.toList())
    }
}
