package im.vector.riotx.features.settings

import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.settings.crosssigning.CrossSigningAction
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsViewEvents
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsViewModel_AssistedFactory
import im.vector.riotx.features.settings.crosssigning.CrossSigningSettingsViewState
import org.junit.Test
import javax.inject.Provider

class CrossSigningSettingsViewModelTest : SignedInAppTest() {

    @Test
    fun crossSigningIsSetUpWithThePasswordThatTheHomeserverAsks() {
        val session = signInToApp("r_cassie")
        val viewModel = CrossSigningSettingsViewModel_AssistedFactory(Provider { session }).create(CrossSigningSettingsViewState())
        val events = mutableListOf<CrossSigningSettingsViewEvents>()
        viewModel.viewEvents.observe().subscribe { events += it }
        awaitState(viewModel) { !it.xSigningIsEnableInAccount }

        viewModel.handle(CrossSigningAction.InitializeCrossSigning)
        waitUntil { events.lastOrNull() == CrossSigningSettingsViewEvents.RequestPassword }
        viewModel.handle(CrossSigningAction.PasswordEntered("secret"))
        awaitState(viewModel) { it.xSigningIsEnableInAccount && it.xSigningKeysAreTrusted && it.xSigningKeyCanSign }
    }
}
