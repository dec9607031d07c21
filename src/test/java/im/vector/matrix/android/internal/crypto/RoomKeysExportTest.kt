/*
 * Signs one user in on two devices, sends a message in a new encrypted room from the first and
 * exports its room keys under a pass phrase. The second device waits for the encrypted event to
 * reach it, has an import with a wrong pass phrase fail, imports the one key with the right phrase
 * and then decrypts that event.
 */
package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult
import im.vector.matrix.android.internal.session.SignedInTest
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.awaitFailure
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomKeysExportTest : SignedInTest() {

    @Test
    fun roomKeysExportedOnOneDeviceAreImportedWithThePasswordOnAnother() {
        val phone = signIn("r_olga")
        phone.startSync(true)
        val roomId = await<String> { phone.createRoom(CreateRoomParams(name = "Notes"), it) }
        waitUntil { phone.getRoom(roomId) != null }
        await<Unit> { phone.getRoom(roomId)!!.enableEncryption(callback = it) }
        waitUntil { phone.getRoom(roomId)!!.isEncrypted() }
        phone.getRoom(roomId)!!.sendTextMessage("shopping list")
        // Export waits until the device holds one key, so that the message's session is in the
        // file.
        waitUntil { phone.cryptoService().keysBackupService().getTotalNumbersOfKeys() == 1 }
        val file = await<ByteArray> { phone.cryptoService().exportRoomKeys("pass phrase", it) }

        val laptop = signIn("r_olga", "laptop")
        laptop.startSync(true)
        // The laptop waits until the room's latest previewable event is the encrypted message.
        waitUntil { laptop.getRoomSummary(roomId)?.latestPreviewableEvent?.root?.type == EventType.ENCRYPTED }
        val event = laptop.getRoomSummary(roomId)!!.latestPreviewableEvent!!.root

        // The wrong pass phrase must make the import fail; only failure is checked.
        awaitFailure { laptop.cryptoService().importRoomKeys(file, "wrong", it) }
        val imported = await<ImportRoomKeysResult> { laptop.cryptoService().importRoomKeys(file, "pass phrase", it) }
        assertEquals(1, imported.totalNumberOfKeys)
        assertEquals("shopping list", (laptop.cryptoService().decryptEvent(event, "").clearEvent["content"] as Map<*, *>)["body"])
    }
}
