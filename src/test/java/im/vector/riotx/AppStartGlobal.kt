/*
 * Drives one full run of the app under Robolectric against a Homeserver object whose state the
 * test reads and changes directly, mixing calls on that homeserver and Bob's session with clicks
 * on the app's screens. walk goes through sign-in, a soft logout, a hard logout, a notification's
 * reply and tap, and a crash report, in that order, since each stage starts from the screen the
 * previous one left. Each new screen is fetched with launchStarted, and waitFor polls for what
 * other threads bring about. Homeserver state is touched under its lock, and awaitNotification and
 * notificationView find a room's notification and draw it for a shot.
 */
package im.vector.riotx

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import homeserver.Homeserver
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.riotx.Screens.awaitText
import im.vector.riotx.Screens.awaitView
import im.vector.riotx.Screens.click
import im.vector.riotx.Screens.launchApp
import im.vector.riotx.Screens.launchStarted
import im.vector.riotx.Screens.signInAs
import im.vector.riotx.Screens.type
import im.vector.riotx.Screens.waitFor
import im.vector.riotx.features.notifications.NotificationBroadcastReceiver
import im.vector.riotx.features.notifications.NotificationDrawerManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.withLock

/**
 * The README's second start: `mvn -B test -Dtest=AppStartGlobal -Dapp.start=true`. Runs the app from its launcher
 * against the homeserver stand-in, at 127.0.0.1:8008 where the app sends its bug reports (`-Dhomeserver.port` to choose
 * another), through what ends a session and what tells the user of news: Alice signs in; the stand-in ends her token
 * as a soft logout, then deletes her device; Bob's messages come as notifications, which she answers and opens; after a
 * crash, the next start offers a bug report, sent with the logs. Each screen is saved as a PNG under
 * target/app-start-global/; what it did goes to stdout and target/app-start-global.txt.
 */
@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartGlobal : StartScenario("app-start-global") {

    /**
     * Looked up on each access; the cast holds only while Robolectric's application is the app's
     * VectorApplication.
     */
    private val app: VectorApplication
        get() = RuntimeEnvironment.getApplication() as VectorApplication

    /**
     * The 8008 goes to run, whose lambda hands walk the Homeserver.
     */
    @Test
    fun start() = run(8008) { walk(it) }

    private fun walk(homeserver: Homeserver) {
        // Bob's session and the Lounge, through which Bob later sends the messages that Alice must
        // receive.
        val (bob, lounge) = bobInvitesAliceToTheLounge(homeserver)
        show("Bob made the room \"Lounge\" and invited Alice")

        launchApp()
        val home = launchStarted().signInAs(homeserver.baseUrl, "alice", "secret")
        home.click(R.id.roomInvitationAccept)
        home.awaitText("Lounge")
        val alice = app.activeSessionHolder.getActiveSession()
        // Kept to check that the soft logout keeps the same device, and to name the device that
        // the homeserver deletes.
        val deviceId = alice.sessionParams.credentials.deviceId!!
        // the invitation's row shows "Lounge" too: the token ends only once she has joined
        waitFor("Alice joined the Lounge") { alice.getRoomSummary(lounge.roomId)?.membership == Membership.JOIN }
        shoot(home, "Home, signed in as ${alice.myUserId} on device $deviceId, in the room")

        // Ends only this device's token; the app notices nothing until a request of its own is
        // refused.
        homeserver.softLogout(alice.myUserId, deviceId)
        // Bob's message ends Alice's long poll: her next sync meets the ended token
        lounge.sendTextMessage("Still there?")
        show("The stand-in ended Alice's token as a soft logout")
        // Two screens start in turn; the first one's result is passed over and the second is the
        // soft logout screen used below.
        launchStarted()
        val softLogout = launchStarted()
        softLogout.type(R.id.itemLoginPasswordFormPasswordField, "secret")
        val submit = softLogout.awaitView<Button>(R.id.itemLoginPasswordFormSubmit)
        // Submit stays disabled until the typed password has reached the form, and a click on a
        // disabled button does nothing.
        waitFor("the password taken") { submit.isEnabled }
        shoot(softLogout, "The soft logout screen (${softLogout.javaClass.simpleName}), with Alice's password")
        click(submit)
        val homeAgain = launchStarted()
        homeAgain.awaitText("Lounge")
        val same = app.activeSessionHolder.getActiveSession()
        // Identity, not equality: signing in after a soft logout must keep the very same session
        // object and device id; otherwise check throws IllegalStateException.
        check(same === alice && same.sessionParams.credentials.deviceId == deviceId)
        shoot(homeAgain, "Home again: the same session, device ${same.sessionParams.credentials.deviceId}, and rooms")

        // Under the homeserver's lock, like every access to its state here; getValue throws if
        // Alice or the device is unknown.
        homeserver.lock.withLock { homeserver.removeDevice(homeserver.users.getValue(alice.myUserId).devices.getValue(deviceId)) }
        lounge.sendTextMessage("Hello?")
        show("The stand-in deleted Alice's device $deviceId (a hard logout)")
        // As with the soft logout, the first screen started is passed over.
        launchStarted()
        val signedOut = launchStarted()
        signedOut.awaitView<View>(R.id.signedOutSubmit)
        // getSafeActiveSession may give null, so the caption records whether any session is left.
        shoot(signedOut, "The signed-out screen (${signedOut.javaClass.simpleName}); the session: ${app.activeSessionHolder.getSafeActiveSession()}")
        signedOut.click(R.id.signedOutSubmit)
        val login = launchStarted()
        shoot(login, "Its button: the sign-in screens (${login.javaClass.simpleName})")
        // A full sign-in this time, whose device id the caption below shows.
        val newHome = login.signInAs(homeserver.baseUrl, "alice", "secret")
        newHome.awaitText("Lounge")
        shoot(newHome, "Signed in again, on device ${app.activeSessionHolder.getActiveSession().sessionParams.credentials.deviceId}")

        lounge.sendTextMessage("Are you back?")
        // Waits until the room's notification text is exactly this message, so earlier
        // notifications of the Lounge don't count.
        val notification = awaitNotification(lounge.roomId, "Are you back?")
        shoot(newHome, notificationView(newHome, notification), "Bob's message while the home shows: a notification")
        // The reply action is the one carrying remote inputs; first throws if the notification has
        // none.
        val reply = notification.actions.first { it.remoteInputs != null }
        val answer = Intent()
        // Packs the answer into the intent as the system does when the user types into the
        // notification, under the receiver's reply key.
        RemoteInput.addResultsToIntent(reply.remoteInputs, answer, Bundle().apply {
            putCharSequence(NotificationBroadcastReceiver.KEY_TEXT_REPLY, "Yes, I'm back")
        })
        // The answer intent is merged into the action's PendingIntent as its fill-in, as a real
        // reply would be.
        reply.actionIntent.send(app, 0, answer)
        // Bob's session seeing the text as the room's latest event shows the reply went through
        // the homeserver.
        waitFor("the quick reply at Bob's") { bob.getRoomSummary(lounge.roomId)?.latestPreviewableEvent?.root?.content?.get("body") == "Yes, I'm back" }
        show("Its \"${reply.title}\" action, \"Yes, I'm back\": Bob's room has it from ${bob.getRoomSummary(lounge.roomId)?.latestPreviewableEvent?.root?.senderId}")

        lounge.sendTextMessage("Come to the lounge")
        // Tapping the notification: its content intent starts the room screen fetched next.
        awaitNotification(lounge.roomId, "Come to the lounge").contentIntent.send()
        val room = launchStarted()
        room.awaitText("Come to the lounge")
        shoot(room, "The notification tapped: the room (${room.javaClass.simpleName})")
        room.finish()

        // The exception escapes the thread to its uncaught-exception handling; join waits for that
        // before the app starts again.
        Thread({ throw IllegalStateException("A crash for the report") }, "crashing").apply { start() }.join()
        show("A thread crashed; the app starts again from its launcher")
        launchApp()
        val nextHome = launchStarted()
        // Set inside the polling lambda, hence a var declared outside it.
        var ask: AlertDialog? = null
        waitFor("the crash report's question") {
            // the home's own alerts (a new session's, say) may show too
            ask = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull()
            ask?.isShowing == true
        }
        shoot(nextHome, ask!!.window!!.decorView, "The next start's home asks whether to report the crash")
        // The positive button accepts the report and opens the bug report screen fetched next.
        ask!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val bugReport = launchStarted()
        bugReport.type(R.id.bugreport_challenge, "The app crashed in the background")
        shoot(bugReport, "The bug report, with the logs and the crash")
        // Send is a menu item, so it is clicked through the activity's shadow rather than as a
        // view.
        shadowOf(bugReport).clickMenuItem(R.id.ic_action_send_bug_report)
        // Read under the lock, since the report arrives on another thread.
        waitFor("the bug report at the stand-in") { homeserver.lock.withLock { homeserver.bugReports.isNotEmpty() } }
        // single throws unless exactly one report arrived.
        val sent = homeserver.bugReports.single()
        show("The stand-in's bugReports: \"${sent.fields["text"]}\" from ${sent.fields["user_id"]}, files ${sent.files.keys}")
        // Prints the first line of each attachment that isn't a PNG, such as the logs.
        sent.files.filterKeys { !it.endsWith(".png") }.forEach { (name, bytes) -> show("  $name: ${String(bytes).lines().first()}") }
    }


    /** The room's notification once it tells of [text]. */
    private fun awaitNotification(roomId: String, text: String): Notification {
        // Robolectric's shadow keeps the notifications posted, found by tag and id.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        var notification: Notification? = null
        waitFor("a notification of \"$text\"") {
            // A room's notification uses its id as tag and the drawer's room-messages id; a repost
            // replaces it, so it is read again on each poll.
            notification = notifications.getNotification(roomId, NotificationDrawerManager.ROOM_MESSAGES_NOTIFICATION_ID)
            notification?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text
        }
        return notification!!
    }

    /** The notification as the system would draw it, at the top of [activity]'s screen. */
    private fun notificationView(activity: Activity, notification: Notification): View {
        // Rebuilds a Notification.Builder from the posted notification and inflates its collapsed
        // content view with the app as context.
        val content = Notification.Builder.recoverBuilder(app, notification).createContentView().apply(app, null)
        return FrameLayout(app).apply {
            setBackgroundColor(Color.WHITE)
            addView(content)
            // Exactly the screen's width and whatever height the content needs; layout then fixes
            // that measured size so the view can be drawn.
            measure(View.MeasureSpec.makeMeasureSpec(activity.window.decorView.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }
}
