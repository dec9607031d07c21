/*
 * Runs the same scenario for a plain room and an encrypted room. Bob sends a text file, and
 * alice's uploads view model must list it among files, not media. Sharing it must give a local
 * file with the original text. In the encrypted case, that text match shows the attachment's
 * content came back as plain text.
 */
package im.vector.riotx.features.roomprofile.uploads

import android.net.Uri
import im.vector.matrix.android.api.session.content.ContentAttachmentData
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.roomprofile.RoomProfileArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import javax.inject.Provider

class RoomUploadsViewModelTest : SignedInAppTest() {

    @Test
    fun aFileSentToTheRoomIsListedAndShared() = fileIsListedAndShared("q_uploads", encrypted = false)

    @Test
    fun aFileSentToAnEncryptedRoomIsListedAndShared() = fileIsListedAndShared("q_uploads_e2e", encrypted = true)

    private fun fileIsListedAndShared(prefix: String, encrypted: Boolean) {
        val alice = signInToApp("${prefix}_alice")
        val bob = signIn("${prefix}_bob")
        val roomId = sharedRoom(alice, bob)
        if (encrypted) {
            await<Unit> { alice.getRoom(roomId)!!.enableEncryption(callback = it) }
            // Both sides must report the room as encrypted before bob sends the file.
            waitUntil { alice.getRoom(roomId)!!.isEncrypted() && bob.getRoom(roomId)!!.isEncrypted() }
            bob.cryptoService().setWarnOnUnknownDevices(false)
        }
        // The file's length is passed as the attachment size, and its name becomes the message
        // body that is awaited below.
        val file = File(context.cacheDir, "minutes.txt").apply { writeText("the minutes") }
        bob.getRoom(roomId)!!.sendMedia(ContentAttachmentData(file.length(), name = file.name, queryUri = Uri.fromFile(file),
                mimeType = "text/plain", type = ContentAttachmentData.Type.FILE))
        // alice's sync brings the file's message
        waitUntil { alice.getRoomSummary(roomId)?.latestPreviewableEvent?.root?.content?.get("body") == "minutes.txt" }

        // The view model is created only after the message has arrived, so its first load can
        // include the file.
        val viewModel = RoomUploadsViewModel_AssistedFactory(Provider { alice }).create(RoomUploadsViewState(RoomProfileArgs(roomId)))
        val state = awaitState(viewModel) { it.fileEvents.isNotEmpty() }
        val event = state.fileEvents.single()
        assertEquals("minutes.txt", event.uploadName())
        assertEquals(bob.myUserId, event.senderId)
        // A plain text file counts as a file event, not a media event.
        assertEquals(emptyList<Any>(), state.mediaEvents)

        val events = viewModel.viewEvents.observe().test()
        viewModel.handle(RoomUploadsAction.Share(event))
        // The file is made ready for sharing asynchronously, so the test waits for the view event
        // that carries it.
        waitUntil { events.values().any { it is RoomUploadsViewEvents.FileReadyForSharing } }
        val shared = events.values().filterIsInstance<RoomUploadsViewEvents.FileReadyForSharing>().single().file
        assertEquals("the minutes", shared.readText())
    }
}
