/*
 * Drives a room message notification from end to end. Bob sends a message, alice's push rules turn
 * it into a system notification, tapping the notification must open the room screen for that exact
 * room, and its reply action must post text that bob then sees. The push rules have to be fetched
 * and loaded before the trigger listener is started with alice's session.
 */
package im.vector.riotx.features.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import com.airbnb.mvrx.MvRx
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.home.room.detail.RoomDetailActivity
import im.vector.riotx.features.home.room.detail.RoomDetailArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NotificationActionsTest : SignedInAppTest() {

    @Test
    fun aRoomsNotificationOpensTheRoomWhenTappedAndItsQuickReplyReachesTheRoom() {
        val alice = signInToApp("n_alice")
        val bob = signIn("n_bob")
        val roomId = sharedRoom(bob, alice)
        alice.fetchPushRules()
        // The listener is started only once alice's override push rules have arrived, so the rules
        // are in place before bob's message comes in.
        waitUntil { alice.getPushRules().override != null }
        vectorComponent.pushRuleTriggerListener().startWithSession(alice)

        bob.getRoom(roomId)!!.sendTextMessage("Ping")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        var notification: Notification? = null
        // The notification is posted asynchronously, so the test polls for it. It is looked up by
        // the room id as its tag, together with the room messages id, until its text shows bob's
        // message.
        waitUntil {
            notification = notifications.getNotification(roomId, NotificationDrawerManager.ROOM_MESSAGES_NOTIFICATION_ID)
            notification?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Ping"
        }

        notification!!.contentIntent.send()
        // Robolectric records the intent that the content intent started, so the test can check
        // its target activity and its MvRx arguments.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RoomDetailActivity::class.java.name, opened.component?.className)
        assertEquals(roomId, opened.getParcelableExtra<RoomDetailArgs>(MvRx.KEY_ARG)?.roomId)

        // The quick reply is the one action that carries remote inputs. single fails if there are
        // none or more than one.
        val reply = notification!!.actions.single { it.remoteInputs != null }
        val answer = Intent()
        // This fills the intent the way the system would after the user types, under the key the
        // broadcast receiver reads the reply from.
        RemoteInput.addResultsToIntent(reply.remoteInputs, answer, Bundle().apply { putCharSequence(NotificationBroadcastReceiver.KEY_TEXT_REPLY, "Pong") })
        reply.actionIntent.send(app, 0, answer)
        waitUntil { bob.getRoomSummary(roomId)?.latestPreviewableEvent?.root?.content?.get("body") == "Pong" }
    }
}
