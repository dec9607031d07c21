/*
 * Checks how widget urls are formatted. A url under the integration manager's UI address gets a
 * scalar token and the room id, while a url on another host gets only the room id. After the
 * homeserver's tokens are cleared, the next url carries a new token. The test builds an
 * IntegrationManager and DefaultWidgetURLFormatter from the session's parts, with both integration
 * addresses on the homeserver. The local helper format runs the suspending formatter in the
 * session's executor scope and waits on its callback, and serverTokens lists the tokens the
 * homeserver holds.
 */
package im.vector.matrix.android.internal.session.widgets

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.api.MatrixConfiguration
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager
import im.vector.matrix.android.internal.session.openid.DefaultGetOpenIdTokenTask
import im.vector.matrix.android.internal.session.openid.OpenIdModule
import im.vector.matrix.android.internal.session.user.UserDataSource
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory
import im.vector.matrix.android.internal.session.widgets.token.DefaultGetScalarTokenTask_Factory
import im.vector.matrix.android.internal.session.widgets.token.ScalarTokenStore_Factory
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.task.launchToCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class WidgetURLFormatterTest : HomeserverTest() {


    @Test
    fun urlsOfTheIntegrationManagerGetTheScalarToken() {
        val s = SessionHarness(homeserver, "alice", "secret")
        // The UI address is the base url itself, and the REST address is the base url plus "api".
        val configuration = MatrixConfiguration(integrationUIUrl = homeserver.baseUrl, integrationRestUrl = homeserver.baseUrl + "api")
        val integrationManager = IntegrationManager(configuration, s.taskExecutor, s.monarchy,
                DefaultUpdateUserAccountDataTask(AccountDataModule.providesAccountDataAPI(s.retrofit), s.userId, s.eventBus),
                AccountDataDataSource(s.monarchy, AccountDataMapper(s.matrixComponent.moshi())), WidgetFactory(s.realmConfiguration, UserDataSource(s.monarchy), s.userId))
        val formatter = DefaultWidgetURLFormatter_Factory.newInstance(integrationManager,
                DefaultGetScalarTokenTask_Factory.newInstance(WidgetsAPIProvider_Factory.newInstance({ s.matrixComponent.okHttpClient() }, RetrofitFactory(s.matrixComponent.moshi())),
                        ScalarTokenStore_Factory.newInstance(s.monarchy), DefaultGetOpenIdTokenTask(s.userId, OpenIdModule.providesOpenIdAPI(s.retrofit), s.eventBus)),
                configuration)
        fun format(url: String) = await<String> {
            s.taskExecutor.executorScope.launchToCallback(s.matrixComponent.matrixCoroutineDispatchers(), it) {
                // Every call passes the room id !r:localhost and false for both flags.
                formatter.format(url, mapOf("room_id" to "!r:localhost"), false, false)
            }
        }
        // Copies the keys while holding the lock, so the list can be used after the lock is
        // released.
        fun serverTokens() = homeserver.lock.withLock { homeserver.scalarTokens.keys.toList() }

        val first = format("${homeserver.baseUrl}widget?a=1")
        // The url already has a query, so the token is appended with &. The room id is
        // url-encoded, ! as %21 and : as %3A, and single() also requires the homeserver to hold
        // exactly one token.
        assertEquals("${homeserver.baseUrl}widget?a=1&scalar_token=${serverTokens().single()}&room_id=%21r%3Alocalhost", first)
        // A url on another host gets no token, only the encoded room id.
        assertEquals("https://other.example.org/w?room_id=%21r%3Alocalhost", format("https://other.example.org/w"))

        // The manager forgets the token: the next url gets a new one
        homeserver.lock.withLock { homeserver.scalarTokens.clear() }
        val second = format("${homeserver.baseUrl}widget")
        // This url has no query, so the parameters start with ?. single() requires the cleared
        // homeserver to hold just the newly issued token.
        assertEquals("${homeserver.baseUrl}widget?scalar_token=${serverTokens().single()}&room_id=%21r%3Alocalhost", second)
        // Compares only the token values that follow scalar_token= in the two urls.
        assertNotEquals(first.substringAfter("scalar_token="), second.substringAfter("scalar_token="))
    }
}
