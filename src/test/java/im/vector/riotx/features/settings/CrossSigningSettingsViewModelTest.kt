/*
 * Sets up cross-signing for an account that has none, through the bootstrap sheet that the
 * cross-signing settings open. It then checks that the settings see the result. The settings view
 * model is created first and must report cross-signing as off. The bootstrap view model is then
 * driven one action at a time, and each action waits for the state the previous one leads to:
 * generated key, password prompt, refused password, accepted password, recovery key step. A
 * Refresh on the settings view model must then show keys that are enabled, trusted and able to
 * sign.
 */
package im.vector.riotx.features.settings

import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.recover.BackupToQuadSMigrationTask
import im.vector.riotx.features.crypto.recover.BootstrapActions
import im.vector.riotx.features.crypto.recover.BootstrapBottomSheet
import im.vector.riotx.features.crypto.recover.BootstrapCrossSigningTask
import im.vector.riotx.features.crypto.recover.BootstrapSharedViewModel_AssistedFactory
import im.vector.riotx.features.crypto.recover.BootstrapStep
import im.vector.riotx.features.crypto.recover.BootstrapViewState
import im.vector.riotx.features.login.ReAuthHelper
import im.vector.riotx.features.settings.crosssigning.CrossSigningAction
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsViewModel_AssistedFactory
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsViewState
import org.junit.Test
import javax.inject.Provider

class CrossSigningSettingsViewModelTest : SignedInAppTest() {

    @Test
    fun theBootstrapSheetThatTheSettingsOpenSetsCrossSigningUpWithThePasswordThatTheServerAsks() {
        val session = signInToApp("r_cassie")
        // The factories take Providers, and each lambda here hands over the same signed-in
        // session.
        val settings = CrossSigningSettingsViewModel_AssistedFactory(Provider { session }).create(CrossSigningSettingsViewState())
        awaitState(settings) { !it.xSigningIsEnableInAccount }

        // The sheet as the settings open it, with a generated recovery key; a wrong password is asked again
        val strings = StringProvider(context.resources)
        val bootstrap = BootstrapSharedViewModel_AssistedFactory(Provider { strings }, Provider { session },
                Provider { BootstrapCrossSigningTask(session, strings) }, Provider { BackupToQuadSMigrationTask(session, strings) },
                Provider { ReAuthHelper() }).create(BootstrapViewState(), BootstrapBottomSheet.Args(initCrossSigningOnly = false))
        bootstrap.handle(BootstrapActions.DoInitializeGeneratedKey)
        // AccountPassword(null) is the prompt with no failure attached. A refused password gives
        // the same step with failure set, which is what the next wait checks for.
        awaitState(bootstrap) { it.step == BootstrapStep.AccountPassword(null) }
        bootstrap.handle(BootstrapActions.ReAuth("wrong"))
        awaitState(bootstrap) { (it.step as? BootstrapStep.AccountPassword)?.failure != null }
        bootstrap.handle(BootstrapActions.ReAuth("secret"))
        awaitState(bootstrap) { it.step is BootstrapStep.SaveRecoveryKey }

        // Refresh is sent only after the sheet has reached SaveRecoveryKey, so the reloaded state
        // comes after the keys were set up.
        settings.handle(CrossSigningAction.Refresh)
        awaitState(settings) { it.xSigningIsEnableInAccount && it.xSigningKeysAreTrusted && it.xSigningKeyCanSign }
    }
}
