package im.vector.matrix.android.internal.session

import homeserver.roomData
import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.message.MessageTextContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

/**
 * The crypto jobs of a [Session] that a user signs in to through [Matrix]: its crypto service started on open, fed by
 * its sync, and the room's sending encrypting through it.
 */
@RunWith(RobolectricTestRunner::class)
class SessionCryptoTest : SignedInTest() {

    /** The latest message of [roomId] that [session] reads, once it is decrypted. */
    private fun latestMessage(session: Session, roomId: String): String? {
        val event = session.getRoomSummary(roomId)?.latestPreviewableEvent?.root ?: return null
        return event.takeIf { it.type == EventType.MESSAGE }?.content.toModel<MessageTextContent>()?.body
    }

    @Test
    fun aMessageInAnEncryptedRoomIsReadDecryptedByTheOtherUser() {
        val heidi = signIn("heidi")
        val judy = signIn("judy")
        val roomId = sharedRoom(heidi, judy)
        await<Unit> { heidi.getRoom(roomId)!!.enableEncryption(callback = it) }
        waitUntil { judy.getRoom(roomId)!!.isEncrypted() && heidi.getRoom(roomId)!!.isEncrypted() }

        // Judy's phone is new to Heidi, who chose not to be warned of new devices before sending
        heidi.cryptoService().setWarnOnUnknownDevices(false)
        heidi.getRoom(roomId)!!.sendTextMessage("for your eyes only")
        waitUntil { latestMessage(judy, roomId) == "for your eyes only" }
        assertEquals(EventType.ENCRYPTED, homeserver.lock.withLock { homeserver.roomData.rooms[roomId]!!.events.last().type })
    }
}
