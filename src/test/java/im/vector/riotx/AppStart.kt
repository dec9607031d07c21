package im.vector.riotx

import android.os.Looper
import homeserver.Homeserver
import homeserver.User
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.session.initWorkManager
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.concurrent.withLock

/**
 * The README's start: `mvn -B test -Dtest=AppStart -Dapp.start=true` (`-Dhomeserver.port=8008` to choose the port).
 * Runs the app from its Application under Robolectric against the homeserver stand-in and reports what it shows,
 * on stdout and in target/app-start.txt. The stores live in memory, so a first start finds no session: the start
 * then signs a user in on the stand-in, as the login screen would, and starts the app again to restore it.
 */
@RunWith(DeviceTestRunner::class)
class AppStart {

    private val report = StringBuilder()

    @Test
    fun start() {
        assumeTrue(System.getProperty("app.start") == "true")
        val homeserver = Homeserver(System.getProperty("homeserver.port", "0").toInt()).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication() as VectorApplication
            show("Homeserver stand-in at ${homeserver.baseUrl}")
            show("Started ${app.packageName} ${app.versionProvider.getApplicationVersion()}, library ${app.versionProvider.getSdkVersion()}")
            show("Active session: ${app.activeSessionHolder.getSafeActiveSession()?.myUserId ?: "none"}")

            // On a device the manifest's WorkManagerInitializer starts WorkManager; Robolectric runs no providers
            initWorkManager(app)
            homeserver.lock.withLock { homeserver.users["@alice:localhost"] = User("@alice:localhost", "secret") }
            val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl).build()
            var signedIn: Result<Session>? = null
            app.authenticationService.directAuthentication(config, "@alice:localhost", "secret", "AppStart", object : MatrixCallback<Session> {
                override fun onSuccess(data: Session) {
                    signedIn = Result.success(data)
                }

                override fun onFailure(failure: Throwable) {
                    signedIn = Result.failure(failure)
                }
            })
            while (signedIn == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            show("Signed in: ${signedIn!!.getOrThrow().myUserId} (device ${signedIn!!.getOrThrow().sessionParams.credentials.deviceId})")

            app.onCreate()
            val restored = app.activeSessionHolder.getSafeActiveSession()
            show("Started again, active session: ${restored?.myUserId ?: "none"} " +
                    "(device ${restored?.sessionParams?.credentials?.deviceId}) on ${restored?.sessionParams?.homeServerConnectionConfig?.homeServerUri}")
        } finally {
            homeserver.stop()
            File("target").mkdirs()
            File("target/app-start.txt").writeText(report.toString())
        }
    }

    private fun show(line: String) {
        println("[app] $line")
        report.append(line).append('\n')
    }
}
