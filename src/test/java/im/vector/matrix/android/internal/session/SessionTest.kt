package im.vector.matrix.android.internal.session

import androidx.work.WorkManager
import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.pushers.PusherState
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.widgets.model.Widget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder
import kotlin.concurrent.withLock

/**
 * The joined session graph: a user signs in through [Matrix] and works with the [Session] that the sign-in gives.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTest : SignedInTest() {

    @Test
    fun theSignedInSessionSyncsARoomThenSignsOut() {
        val session = signIn("erin")
        session.startSync(true)
        val roomId = await<String> { session.createRoom(CreateRoomParams(name = "Garden"), it) }
        waitUntil { session.getRoomSummary(roomId)?.displayName == "Garden" }

        await<Unit> { session.signOut(true, it) }
        assertNull(matrix.authenticationService().getSession(session.sessionParams))
        assertEquals(emptyMap<String, Any>(), homeserver.lock.withLock { homeserver.users[session.myUserId]!!.devices })
    }

    @Test
    fun anHttpPusherIsSetByItsWorkerWithTheSessionsMembers() {
        val session = signIn("frank")
        val workId = session.addHttpPusher("push-key", "im.vector.app", "tag", "en", "App", "Frank's phone",
                "https://push.example/_matrix/push/v1/notify", append = false, withEventIdOnly = true)
        waitUntil { WorkManager.getInstance(context).getWorkInfoById(workId).get().state.isFinished }

        assertEquals(PusherState.REGISTERED, session.pushers().single().state)
        val pusher = homeserver.lock.withLock { homeserver.users[session.myUserId]!!.pushers.single() }
        assertEquals("event_id_only", (pusher["data"] as Map<*, *>)["format"])
    }

    @Test
    fun aRoomWidgetIsAddedThroughTheSyncThenRemoved() {
        val session = signIn("grace")
        session.startSync(true)
        val roomId = await<String> { session.createRoom(CreateRoomParams(name = "Board"), it) }
        val content = mapOf("type" to "m.custom", "url" to "https://widgets.example/board?user=\$matrix_user_id", "name" to "Board")

        val widget = await<Widget> { session.widgetService().createRoomWidget(roomId, "board", content, it) }
        assertEquals("https://widgets.example/board?user=" + URLEncoder.encode(session.myUserId, "utf-8"), widget.computedUrl)
        assertEquals(listOf("board"), session.widgetService().getRoomWidgets(roomId).map { it.widgetId })

        await<Unit> { session.widgetService().destroyRoomWidget(roomId, "board", it) }
        assertEquals(emptyList<Widget>(), session.widgetService().getRoomWidgets(roomId))
    }
}
