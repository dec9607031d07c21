/*
 * Checks the bootstrap that sets up secure storage and cross-signing, then checks that secure
 * storage opens with the passphrase and with the recovery key the bootstrap made. The bootstrap
 * view model is built from hand-made Providers and is driven by actions, with each of its steps
 * awaited. The secure storage view model is then asked for the cross-signing master secret. A test
 * observer counts its FinishSuccess events.
 */
package im.vector.riotx.features.crypto.recover

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.quads.SharedSecureStorageAction
import im.vector.riotx.features.crypto.quads.SharedSecureStorageActivity
import im.vector.riotx.features.crypto.quads.SharedSecureStorageViewEvent
import im.vector.riotx.features.crypto.quads.SharedSecureStorageViewModel_AssistedFactory
import im.vector.riotx.features.crypto.quads.SharedSecureStorageViewState
import im.vector.riotx.features.login.ReAuthHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider

class BootstrapSharedViewModelTest : SignedInAppTest() {

    @Test
    fun theBootstrapSetsUpSecureStorageThatItsPassphraseAndRecoveryKeyOpen() {
        val session = signInToApp("s_dave")
        val strings = StringProvider(context.resources)
        val bootstrap = BootstrapSharedViewModel_AssistedFactory(Provider { strings }, Provider { session },
                Provider { BootstrapCrossSigningTask(session, strings) }, Provider { BackupToQuadSMigrationTask(session, strings) },
                Provider { ReAuthHelper() }).create(BootstrapViewState(), BootstrapBottomSheet.Args())

        // A passphrase typed twice; the server asks for the account's password to publish the cross-signing keys
        bootstrap.handle(BootstrapActions.GoToConfirmPassphrase("correct horse"))
        // The same passphrase goes to the confirm step and to the initialisation.
        bootstrap.handle(BootstrapActions.DoInitialize("correct horse"))
        awaitState(bootstrap) { it.step is BootstrapStep.AccountPassword }
        // secret is the password that these test users are signed in with, and it answers the
        // server's request for auth.
        bootstrap.handle(BootstrapActions.ReAuth("secret"))
        val recoveryKey = awaitState(bootstrap) { it.step is BootstrapStep.SaveRecoveryKey }.recoveryKeyCreationInfo!!.recoveryKey
        assertTrue(session.cryptoService().crossSigningService().canCrossSign())

        // Secure storage gives the master key back to the passphrase and to the recovery key, not to another passphrase
        val secureStorage = SharedSecureStorageViewModel_AssistedFactory(Provider { strings }, Provider { session })
                .create(SharedSecureStorageViewState(), SharedSecureStorageActivity.Args(null, listOf("m.cross_signing.master"), "s_dave_result"))
        // The observer subscribes before anything is submitted, so every FinishSuccess emitted
        // later is counted.
        val results = secureStorage.viewEvents.observe().filter { it is SharedSecureStorageViewEvent.FinishSuccess }.test()
        secureStorage.handle(SharedSecureStorageAction.SubmitPassphrase("wrong horse"))
        // A wrong passphrase fails the check and emits no FinishSuccess, so the count below is
        // still one after the right passphrase.
        awaitState(secureStorage) { it.checkingSSSSAction is Fail }
        secureStorage.handle(SharedSecureStorageAction.SubmitPassphrase("correct horse"))
        awaitState(secureStorage) { it.checkingSSSSAction is Success }
        assertEquals(1, results.valueCount())
        // Switching to the key resets the check to Uninitialized, so the Success awaited next can
        // only come from the recovery key.
        secureStorage.handle(SharedSecureStorageAction.UseKey)
        awaitState(secureStorage) { it.step == SharedSecureStorageViewState.Step.EnterKey && it.checkingSSSSAction is Uninitialized }
        secureStorage.handle(SharedSecureStorageAction.SubmitKey(recoveryKey))
        awaitState(secureStorage) { it.checkingSSSSAction is Success }
        // The second success is the recovery key's.
        assertEquals(2, results.valueCount())
    }
}
