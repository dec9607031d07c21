/*
 * Deactivates an account through the deactivation view model and checks both the app side and the
 * server side. View events are gathered into a list, and each wait looks at the latest one: a
 * wrong password must give InvalidPassword, and the right one must give Done. Afterwards the last
 * authenticated session must be a different one. The homeserver must mark the user deactivated,
 * and a new direct login with the same name and password must fail.
 */
package im.vector.riotx.features.settings

import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.internal.session.awaitFailure
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountAction
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountViewEvents
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountViewModel_AssistedFactory
import im.vector.riotx.features.settings.account.deactivation.DeactivateAccountViewState
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider

class DeactivateAccountViewModelTest : SignedInAppTest() {

    @Test
    fun deactivationEndsTheSessionAndTheHomeserverRefusesTheUserAfter() {
        val session = signInToApp("r_dan")
        val viewModel = DeactivateAccountViewModel_AssistedFactory(Provider { session }).create(DeactivateAccountViewState())
        val events = mutableListOf<DeactivateAccountViewEvents>()
        // The subscription is made before any action, so no event emitted by handle is missed.
        viewModel.viewEvents.observe().subscribe { events += it }

        viewModel.handle(DeactivateAccountAction.DeactivateAccount("wrong", eraseAllData = true))
        waitUntil { events.lastOrNull() == DeactivateAccountViewEvents.InvalidPassword }

        viewModel.handle(DeactivateAccountAction.DeactivateAccount("secret", eraseAllData = true))
        waitUntil { events.lastOrNull() == DeactivateAccountViewEvents.Done }
        // the session is signed out here, and the homeserver refuses the user's password
        assertNotEquals(session.sessionId, matrix.authenticationService().getLastAuthenticatedSession()?.sessionId)
        assertTrue(homeserver.users.getValue(session.myUserId).deactivated)
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl).build()
        // This login is built from a new connection config against the homeserver's base URL, so
        // it does not go through the signed-out session.
        awaitFailure { matrix.authenticationService().directAuthentication(config, "r_dan", "secret", "phone", it) }
    }
}
