/*
 * Tests that an image bob sends shows up as an image item in the uploads media list. The uploads
 * view model collects the media event. The controller, built with an image renderer and string and
 * dimension helpers, turns that state into adapter models. The test checks that the item's data
 * carries the file name, the event's content URL and the MIME type.
 */
package im.vector.riotx.features.roomprofile.uploads.media

import android.net.Uri
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.media.ImageContentRenderer
import im.vector.riotx.features.roomprofile.RoomProfileArgs
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewModel_AssistedFactory
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import javax.inject.Provider

class UploadsMediaControllerTest : SignedInAppTest() {

    @Test
    fun anImageSentToTheRoomIsListed() {
        val alice = signInToApp("n2_media_alice")
        val bob = signIn("n2_media_bob")
        val roomId = sharedRoom(alice, bob)
        // The bytes only give the file its length. The item is checked against the name and the
        // declared MIME type.
        val file = File(context.cacheDir, "cat.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        bob.getRoom(roomId)!!.sendMedia(ContentAttachmentData(file.length(), name = file.name, queryUri = Uri.fromFile(file),
                mimeType = "image/png", type = ContentAttachmentData.Type.IMAGE))
        waitUntil { alice.getRoomSummary(roomId)?.latestPreviewableEvent?.root?.content?.get("body") == "cat.png" }

        val viewModel = RoomUploadsViewModel_AssistedFactory(Provider { alice }).create(RoomUploadsViewState(RoomProfileArgs(roomId)))
        // The test waits until the view model has loaded at least one media event before building
        // the controller.
        val state = awaitState(viewModel) { it.mediaEvents.isNotEmpty() }
        val renderer = ImageContentRenderer(vectorComponent.activeSessionHolder(), vectorComponent.dimensionConverter())
        val controller = UploadsMediaController(vectorComponent.errorFormatter(), renderer,
                StringProvider(vectorComponent.resources()), vectorComponent.dimensionConverter())
        controller.setData(state)
        // The models are read straight after setData, with no waiting. Exactly one image item is
        // expected.
        val item = controller.adapter.copyOfModels.filterIsInstance<UploadsImageItem_>().single()
        assertEquals("cat.png", item.data().filename)
        // The item's URL must be the "url" field from the media event's own content.
        assertEquals(state.mediaEvents.single().content?.get("url"), item.data().url)
        assertEquals("image/png", item.data().mimeType)
    }
}
