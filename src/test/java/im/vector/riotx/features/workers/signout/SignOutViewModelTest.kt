/*
 * Checks that the sign-out view model reports unsaved keys while the encrypted room's one key has
 * no backup, and stops once a backup version is created and every group session is uploaded to it.
 * Each server step waits for its callback through await, and state that settles later is polled
 * with waitUntil before the next step.
 */
package im.vector.riotx.features.workers.signout

import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupState
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersion
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class SignOutViewModelTest : SignedInAppTest() {

    @Test
    fun keysThatNoBackupHoldsAreToldBeforeSignOutUntilTheyAreBackedUp() {
        val session = signInToApp("l_gina")
        val roomId = await<String> { session.createRoom(CreateRoomParams(name = "Notes"), it) }
        waitUntil { session.getRoom(roomId) != null }
        await<Unit> { session.getRoom(roomId)!!.enableEncryption(callback = it) }
        waitUntil { session.getRoom(roomId)!!.isEncrypted() }
        session.getRoom(roomId)!!.sendTextMessage("a secret")
        val keysBackup = session.cryptoService().keysBackupService()
        // Sending the message gives the room its key, so there is exactly one key to be unsaved
        // before the first assertion.
        waitUntil { keysBackup.getTotalNumbersOfKeys() == 1 }

        val viewModel = SignOutViewModel_Factory.newInstance(session)
        assertTrue(viewModel.hasUnsavedKeys())

        val creationInfo = await<MegolmBackupCreationInfo> { keysBackup.prepareKeysBackupVersion(null, it) }
        await<KeysVersion> { keysBackup.createKeysBackupVersion(creationInfo, it) }
        await<Unit> { keysBackup.backupAllGroupSessions(it) }
        // Polled rather than asserted once, since the view model's answer and backup state change
        // after the upload callback returns.
        waitUntil { !viewModel.hasUnsavedKeys() && viewModel.keysBackupState.value == KeysBackupState.ReadyToBackUp }
    }
}
