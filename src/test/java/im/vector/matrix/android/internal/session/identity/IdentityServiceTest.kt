/*
 * Runs the identity service against the test homeserver, which here also answers at the identity
 * server url. The flow sets the identity server, binds an email, looks it up, reads its share
 * status and unbinds it. setUp starts the server and builds a session harness. It runs the
 * capabilities task once, then wires the identity service by hand from its tasks. All of those
 * tasks share the harness's identity store, monarchy, event bus and task executor.
 */
package im.vector.matrix.android.internal.session.identity

import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import im.vector.matrix.android.api.session.identity.FoundThreePid
import im.vector.matrix.android.api.session.identity.IdentityService
import im.vector.matrix.android.api.session.identity.SharedState
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.homeserver.DefaultGetHomeServerCapabilitiesTask
import im.vector.matrix.android.internal.session.homeserver.DefaultHomeServerCapabilitiesService
import im.vector.matrix.android.internal.session.homeserver.HomeServerCapabilitiesModule
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManagerConfigExtractor
import im.vector.matrix.android.internal.session.openid.DefaultGetOpenIdTokenTask
import im.vector.matrix.android.internal.session.openid.OpenIdModule
import im.vector.matrix.android.internal.session.profile.DefaultBindThreePidsTask
import im.vector.matrix.android.internal.session.profile.DefaultUnbindThreePidsTask
import im.vector.matrix.android.internal.session.profile.ProfileModule
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask
import im.vector.matrix.android.internal.task.configureWith
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class IdentityServiceTest {

    private val homeserver = Homeserver()
    private lateinit var session: SessionHarness
    private lateinit var identityService: IdentityService

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        homeserver.start()
        session = SessionHarness(homeserver, "alice", "secret")
        val s = session
        val moshi = s.matrixComponent.moshi()
        val retrofitFactory = RetrofitFactory(moshi)
        // A single token provider reads the identity store. The identity http client and the bind
        // task both use it, so they see the same stored token.
        val tokenProvider = IdentityAccessTokenProvider(s.identityStore)
        val profileAPI = ProfileModule.providesProfileAPI(s.retrofit)
        val capabilitiesAPI = HomeServerCapabilitiesModule.providesCapabilitiesAPI(s.retrofit)
        val capabilitiesTask = DefaultGetHomeServerCapabilitiesTask(capabilitiesAPI, s.monarchy, s.eventBus,
                DefaultGetWellknownTask({ s.matrixComponent.okHttpClient() }, retrofitFactory), IntegrationManagerConfigExtractor(), s.userId)
        // This finishes before the service is built. The service gets a capabilities service on
        // the same monarchy, which reads what this task stores.
        await<Unit> { capabilitiesTask.configureWith { callback = it }.executeBy(s.taskExecutor) }
        // The argument order follows the generated factory's constructor, so adding or moving a
        // dependency means changing this call to match.
        identityService = DefaultIdentityService_Factory.newInstance(s.identityStore,
                DefaultGetOpenIdTokenTask(s.userId, OpenIdModule.providesOpenIdAPI(s.retrofit), s.eventBus),
                DefaultIdentityBulkLookupTask_Factory.newInstance(s.identityApiProvider, s.identityStore, s.userId),
                DefaultIdentityRegisterTask_Factory.newInstance(), DefaultIdentityPingTask_Factory.newInstance(), s.identityDisconnectTask,
                DefaultIdentityRequestTokenForBindingTask_Factory.newInstance(s.identityApiProvider, s.identityStore, s.userId),
                { s.matrixComponent.okHttpClient() },
                { IdentityModule.providesOkHttpClient(s.matrixComponent.okHttpClient(), tokenProvider) },
                retrofitFactory, s.matrixComponent.matrixCoroutineDispatchers(),
                DefaultUpdateUserAccountDataTask(AccountDataModule.providesAccountDataAPI(s.retrofit), s.userId, s.eventBus),
                DefaultBindThreePidsTask(profileAPI, s.identityStore, tokenProvider, s.eventBus),
                DefaultIdentitySubmitTokenForBindingTask_Factory.newInstance(s.identityApiProvider, s.identityStore, s.userId),
                DefaultUnbindThreePidsTask(profileAPI, s.identityStore, s.eventBus),
                s.identityApiProvider, AccountDataDataSource(s.monarchy, AccountDataMapper(moshi)),
                DefaultHomeServerCapabilitiesService(s.monarchy), s.sessionParams, s.taskExecutor)
    }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    @Test
    fun bindAnEmailThenLookItUpThenUnbindIt() {
        // The token is fetched below for the lower-cased form of this mixed-case address, yet
        // lookUp must still return the ThreePid exactly as given.
        val email = ThreePid.Email("Alice@Example.org")
        // The call answers the url it set, and the url is also written to the user's account data
        // under m.identity_server.
        assertEquals(homeserver.baseUrl, await<String?> { identityService.setNewIdentityServer(homeserver.baseUrl, it) })
        val accountData = homeserver.lock.withLock { homeserver.users.getValue(session.userId).accountData["m.identity_server"] }
        assertEquals(mapOf("base_url" to homeserver.baseUrl), accountData)

        await<Unit> { identityService.startBindThreePid(email, it) }
        // Between starting the bind and submitting the token, the status reads
        // BINDING_IN_PROGRESS.
        assertEquals(mapOf(email to SharedState.BINDING_IN_PROGRESS), await<Map<ThreePid, SharedState>> { identityService.getShareStatus(listOf(email), it) })
        // The !! fails the test if the server issued no validation token for the address.
        await<Unit> { identityService.submitValidationToken(email, homeserver.emailToken("alice@example.org")!!, it) }

        // The unknown address is simply left out of the result.
        assertEquals(listOf(FoundThreePid(email, session.userId)), await<List<FoundThreePid>> { identityService.lookUp(listOf(email, ThreePid.Email("x@y.z")), it) })
        assertEquals(mapOf(email to SharedState.SHARED), await<Map<ThreePid, SharedState>> { identityService.getShareStatus(listOf(email), it) })

        await<Unit> { identityService.unbindThreePid(email, it) }
        // After unbinding, the same lookup finds nothing.
        assertEquals(emptyList<FoundThreePid>(), await<List<FoundThreePid>> { identityService.lookUp(listOf(email), it) })
    }
}
