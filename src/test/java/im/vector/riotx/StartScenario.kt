package im.vector.riotx

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import homeserver.Homeserver
import homeserver.User
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.Room
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.initWorkManager
import im.vector.riotx.Screens.waitFor
import org.junit.Assume.assumeTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.concurrent.withLock

/**
 * What the README's start scenarios share: each screen that they reach is saved as the next PNG under target/[name]/,
 * and what they did goes to stdout and, kept in [report], to target/[name].txt.
 */
abstract class StartScenario(private val name: String) {

    protected val report = StringBuilder()
    protected val shots = File("target/$name")
    private var shotCount = 0

    /**
     * Runs [walk], when the start is asked for (`-Dapp.start=true`), against a homeserver stand-in at the port that
     * `-Dhomeserver.port` gives ([defaultPort] otherwise) where Alice and Bob have their accounts.
     */
    protected fun run(defaultPort: Int, walk: (Homeserver) -> Unit) {
        assumeTrue(System.getProperty("app.start") == "true")
        val homeserver = Homeserver(System.getProperty("homeserver.port", "$defaultPort").toInt()).apply { start() }
        shots.deleteRecursively()
        shots.mkdirs()
        try {
            show("Homeserver stand-in at ${homeserver.baseUrl}")
            // On a device the manifest's WorkManagerInitializer starts WorkManager; Robolectric runs no providers
            initWorkManager(RuntimeEnvironment.getApplication())
            homeserver.lock.withLock {
                homeserver.users["@alice:localhost"] = User("@alice:localhost", "secret")
                homeserver.users["@bob:localhost"] = User("@bob:localhost", "secret")
            }
            walk(homeserver)
        } finally {
            homeserver.stop()
            File("target/$name.txt").writeText(report.toString())
        }
    }

    /** Bob, on his own device, makes the room "Lounge" and invites Alice; gives his session and the room. */
    protected fun bobInvitesAliceToTheLounge(homeserver: Homeserver): Pair<Session, Room> {
        val app = RuntimeEnvironment.getApplication() as VectorApplication
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl).build()
        val bob = await<Session> { app.authenticationService.directAuthentication(config, "bob", "secret", "Bob's phone", it) }
        bob.open()
        bob.startSync(true)
        val roomId = await<String> { bob.createRoom(CreateRoomParams(name = "Lounge", invitedUserIds = listOf("@alice:localhost")), it) }
        waitFor("Bob's room") { bob.getRoom(roomId) != null }
        return bob to bob.getRoom(roomId)!!
    }

    /** The window of the dialog (a bottom sheet, say) that [activity] shows last. */
    fun awaitDialog(activity: Activity): View {
        var dialog: View? = null
        waitFor("a dialog") {
            dialog = dialogs((activity as FragmentActivity).supportFragmentManager).lastOrNull()?.dialog?.window?.decorView
            dialog != null
        }
        return dialog!!
    }

    private fun dialogs(fragments: FragmentManager): List<DialogFragment> =
            fragments.fragments.flatMap { dialogs(it.childFragmentManager) + listOfNotNull(it as? DialogFragment) }

    /** Saves what [activity] shows, with the [dialog] window over it if there is one, as the next PNG, and says what it is. */
    fun shoot(activity: Activity, dialog: View? = null, what: String) {
        // a bottom sheet slides in: let it settle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        dialog?.draw(canvas)
        val file = File(shots, "%02d.png".format(++shotCount))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        show("$what  [${file.path}]")
    }

    fun shoot(activity: Activity, what: String) = shoot(activity, null, what)

    fun show(line: String) {
        println("[app] $line")
        report.append(line).append('\n')
    }
}
