/*
 * Tests the discovery settings and the identity-server chooser against the test homeserver, which
 * also serves as the identity server. The first test connects to the server, accepts its pending
 * terms, shares an email by submitting the validation token the server issued, checks that a
 * second user's lookup finds the email, and then disconnects. The second test checks that the
 * chooser reports an error for a URL that is not an identity server and emits no view event, and
 * that it accepts the real base URL. Homeserver data is only changed under its lock.
 */
package im.vector.riotx.features.discovery

import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.identity.FoundThreePid
import im.vector.matrix.android.api.session.identity.SharedState
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.internal.session.await
import com.airbnb.mvrx.withState
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.discovery.change.SetIdentityServerAction
import im.vector.riotx.features.discovery.change.SetIdentityServerState
import im.vector.riotx.features.discovery.change.SetIdentityServerViewEvents
import im.vector.riotx.features.discovery.change.SetIdentityServerViewModel_AssistedFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import javax.inject.Provider
import kotlin.concurrent.withLock

class DiscoverySettingsViewModelTest : SignedInAppTest() {

    @Test
    fun sharesAnEmailAfterItsValidationThenAnotherUserFindsIt() {
        val alice = signInToApp("r2_alice")
        // The email is registered to Alice's account on the server before the view model loads, so
        // the list shows exactly one email to share.
        homeserver.lock.withLock { homeserver.users.getValue(alice.myUserId).emails += "r2_alice@example.org" }
        val email = ThreePid.Email("r2_alice@example.org")
        val viewModel = DiscoverySettingsViewModel_AssistedFactory(Provider { alice }).create(DiscoverySettingsState())
        // The test observer records every view event, so the terms event can be checked after it
        // was posted.
        val events = viewModel.viewEvents.observe().test()

        viewModel.handle(DiscoverySettingsAction.ChangeIdentityServer(homeserver.baseUrl))
        // Connecting must both set the server and load Alice's single email as not yet shared.
        awaitState(viewModel) { it.identityServer() == homeserver.baseUrl && it.emailList()?.singleOrNull()?.isShared?.invoke() == SharedState.NOT_SHARED }

        // The identity server's terms, not accepted yet, open the terms screen, whose result lets discovery go on
        awaitState(viewModel) { it.termsNotSigned()?.isNotEmpty() == true }
        // Unsigned terms make the view model ask the screen to open the terms for that server URL.
        waitUntil { DiscoverySettingsViewEvents.OpenTerms(homeserver.baseUrl) in events.values() }
        // Accepting the terms is what lets discovery go on, and the list of unsigned terms
        // empties.
        viewModel.handle(DiscoverySettingsAction.TermsAccepted)
        awaitState(viewModel) { it.termsNotSigned()?.isEmpty() == true }

        viewModel.handle(DiscoverySettingsAction.ShareThreePid(email))
        // Sharing starts a binding that stays in progress until the validation code arrives.
        awaitState(viewModel) { it.emailList()?.single()?.isShared?.invoke() == SharedState.BINDING_IN_PROGRESS }
        // The token is the one the server issued for this email, and the non-null assertion fails
        // if no token was sent.
        viewModel.handle(DiscoverySettingsAction.SubmitValidationCode(email, homeserver.emailToken(email.email)!!))
        awaitState(viewModel) { it.emailList()?.single()?.isShared?.invoke() == SharedState.SHARED }

        val bob = signIn("r2_bob")
        // Bob must use the same identity server before he can look up Alice's email.
        await<String?> { bob.identityService().setNewIdentityServer(homeserver.baseUrl, it) }
        assertEquals(listOf(FoundThreePid(email, alice.myUserId)), await<List<FoundThreePid>> { bob.identityService().lookUp(listOf(email), it) })

        viewModel.handle(DiscoverySettingsAction.DisconnectIdentityServer)
        // Waiting for a Success that holds null tells a completed disconnect apart from a load
        // still in progress.
        awaitState(viewModel) { it.identityServer is Success && it.identityServer() == null }
        assertNull(alice.identityService().getCurrentIdentityServerUrl())
    }

    @Test
    fun refusesAServerThatIsNoIdentityServer() {
        val carol = signInToApp("r2_carol")
        val viewModel = SetIdentityServerViewModel_AssistedFactory(Provider { carol }, Provider { StringProvider(vectorComponent.resources()) })
                .create(SetIdentityServerState())
        // Only the valid-server event is expected, so collecting every event shows that the bad
        // URL produced none.
        val accepted = mutableListOf<SetIdentityServerViewEvents>()
        viewModel.viewEvents.observe().subscribe { accepted += it }

        // The URL sits under the homeserver's base path but does not serve the identity API.
        viewModel.handle(SetIdentityServerAction.UpdateServerName("${homeserver.baseUrl}not/an/identity/server/"))
        viewModel.handle(SetIdentityServerAction.UseCustomIdentityServer)
        // isChecking must be false, so the error comes from a finished check rather than a stale
        // state.
        awaitState(viewModel) { !it.isChecking && it.errorMessage != null }
        assertEquals(emptyList<SetIdentityServerViewEvents>(), accepted)

        viewModel.handle(SetIdentityServerAction.UpdateServerName(homeserver.baseUrl))
        viewModel.handle(SetIdentityServerAction.UseCustomIdentityServer)
        waitUntil { accepted.isNotEmpty() }
        assertEquals(listOf(SetIdentityServerViewEvents.IdentityServerValid(homeserver.baseUrl)), accepted)
        // The successful check leaves no error message in the state.
        assertNull(withState(viewModel) { it.errorMessage })
    }
}
