/*
 * Follows a key backup from its setup on one device to a restore on another. The phone makes an
 * encrypted room and sends a message, so that one room key exists. The setup view model then makes
 * the recovery key and the backup version. The settings view model is awaited until it reports the
 * backup's trust as usable. A second session of the same user fetches the latest version, tries a
 * wrong recovery key and then the right one. Each step waits until the view models have set the
 * LiveData value it needs.
 */
package im.vector.riotx.features.crypto.keysbackup

import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyViewModel_Factory
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreSharedViewModel_Factory
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingViewState
import im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupSettingsViewModel_AssistedFactory
import im.vector.riotx.features.crypto.keysbackup.setup.KeysBackupSetupSharedViewModel_Factory
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class KeysBackupViewModelsTest : SignedInAppTest() {

    @Test
    fun aBackupMadeThroughTheSetupIsRestoredOnASecondDeviceWithItsRecoveryKeyOnly() {
        val phone = signInToApp("s_carol")
        val roomId = await<String> { phone.createRoom(CreateRoomParams(name = "Diary"), it) }
        waitUntil { phone.getRoom(roomId) != null }
        await<Unit> { phone.getRoom(roomId)!!.enableEncryption(callback = it) }
        waitUntil { phone.getRoom(roomId)!!.isEncrypted() }
        phone.getRoom(roomId)!!.sendTextMessage("dear diary")
        // A count of one key means the message's room key exists and can go into the backup.
        waitUntil { phone.cryptoService().keysBackupService().getTotalNumbersOfKeys() == 1 }

        // The setup makes the recovery key and the backup, which the phone's settings show as trusted
        val setup = KeysBackupSetupSharedViewModel_Factory.newInstance().apply { initSession(phone) }
        setup.prepareRecoveryKey()
        waitUntil { setup.keysVersion.value != null }
        // Kept here so the right key is at hand for the second attempt on the laptop.
        val recoveryKey = setup.recoveryKey.value!!
        val settings = KeysBackupSettingsViewModel_AssistedFactory(Provider { phone }).create(KeysBackupSettingViewState())
        awaitState(settings) { it.keysBackupVersionTrust.invoke()?.usable == true }

        // A second device finds the backup; another recovery key is refused, this one restores the room key
        val laptop = signIn("s_carol", "laptop")
        val strings = StringProvider(context.resources)
        val restore = KeysBackupRestoreSharedViewModel_Factory.newInstance(strings).apply { initSession(laptop) }
        restore.getLatestVersion()
        waitUntil { restore.keyVersionResult.value != null }
        val fromKey = KeysBackupRestoreFromKeyViewModel_Factory.newInstance(strings)
        // The reversed string is a wrong recovery key made of the same characters, which must be
        // refused.
        fromKey.updateCode(setup.recoveryKey.value!!.reversed())
        fromKey.recoverKeys(restore)
        // The refusal shows up as recoveryCodeErrorText, not as an import result.
        waitUntil { fromKey.recoveryCodeErrorText.value != null }
        fromKey.updateCode(recoveryKey)
        fromKey.recoverKeys(restore)
        waitUntil { restore.importKeyResult.value != null }
        // One room key was found in the backup, and one was imported.
        assertEquals(ImportRoomKeysResult(1, 1), restore.importKeyResult.value)
    }
}
