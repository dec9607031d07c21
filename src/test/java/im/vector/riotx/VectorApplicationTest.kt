/*
 * Checks that starting the application builds its dependency graph and puts that graph's single
 * instances into the application's fields, and that it sets the application's uncaught-exception
 * handler as the thread default. It then checks that a later start restores a session signed in
 * earlier. A local Homeserver is started when the test instance is made and stopped in tearDown.
 * The test signs Dora in through the authentication service, runs the main looper until the
 * callback fires, calls onCreate again and compares session ids.
 */
package im.vector.riotx

import android.os.Looper
import homeserver.Homeserver
import homeserver.User
import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.session.initWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.withLock

@RunWith(DeviceTestRunner::class)
class VectorApplicationTest {

    /**
     * Started in the field initialiser, so JUnit's new instance for each test method gets its own
     * server, which tearDown stops afterwards.
     */
    private val homeserver = Homeserver().apply { start() }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    @Test
    fun theStartBuildsAndInjectsTheGraphThenRestoresTheStoredSession() {
        val app = RuntimeEnvironment.getApplication() as VectorApplication
        val component = app.vectorComponent
        // assertSame checks identity, so each pair must be the very object the component hands out
        // and not an equal copy.
        assertSame(Matrix.getInstance(app), component.matrix())
        assertSame(component.activeSessionHolder(), app.activeSessionHolder)
        assertSame(component.notificationDrawerManager(), app.notificationDrawerManager)
        assertSame(component.alertManager(), app.popupAlertManager)
        assertSame(component.pushRuleTriggerListener(), app.pushRuleTriggerListener)
        assertSame(app.vectorUncaughtExceptionHandler, Thread.getDefaultUncaughtExceptionHandler())

        // On a device the manifest's WorkManagerInitializer starts WorkManager; Robolectric runs no providers
        initWorkManager(app)
        // Dora signs in on the homeserver; the app's next start finds her session. (The library tests before this one in
        // the same Robolectric sandbox leave the static Matrix and the keystore stand-in with their users' sessions.)
        homeserver.lock.withLock { homeserver.users["@dora:localhost"] = User("@dora:localhost", "secret") }
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl).build()
        var signedIn: Session? = null
        // Only onSuccess is overridden, so a failed sign-in leaves signedIn null: the loop below
        // then runs to its deadline and the !! further down throws.
        app.authenticationService.directAuthentication(config, "@dora:localhost", "secret", "phone", object : MatrixCallback<Session> {
            override fun onSuccess(data: Session) {
                signedIn = data
            }
        })
        // Waits at most ten seconds, idling the paused main looper every 10 ms so any callback
        // posted to it can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (signedIn == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A second onCreate acts as the app's next start, which must find the stored session and
        // make it active.
        app.onCreate()
        // The active session must carry the id of the session Dora signed in with.
        assertEquals(signedIn!!.sessionId, app.activeSessionHolder.getActiveSession().sessionId)
    }
}
