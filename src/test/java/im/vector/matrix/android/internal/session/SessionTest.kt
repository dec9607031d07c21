/*
 * Drives whole-session scenarios against the test homeserver. Each test signs users in, starts
 * their syncs where the scenario needs them, and acts through the Session API. It then checks two
 * things: what the session itself shows (room summaries, timelines, group summaries, pushers,
 * widgets) and what the homeserver stored, which is always read under its lock. Callback APIs
 * return their result through await or awaitFailure, and results that only a sync delivers are
 * polled with waitUntil or awaitSnapshot before anything is asserted. Timeline checks exclude
 * local echo ids, so only events that carry a server id count.
 */
package im.vector.matrix.android.internal.session

import android.os.Looper
import androidx.work.WorkManager
import homeserver.Group
import homeserver.roomData
import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.GlobalError
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.pushers.PusherState
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.timeline.Timeline
import im.vector.matrix.android.api.session.room.timeline.TimelineSettings
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.matrix.android.internal.session.room.awaitSnapshot
import im.vector.matrix.android.internal.session.room.send.LocalEcho
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // Sync starts before the room is made so that the summary waited for below can arrive.
        session.startSync(true)
        val roomId = await<String> { session.createRoom(CreateRoomParams(name = "Garden"), it) }
        waitUntil { session.getRoomSummary(roomId)?.displayName == "Garden" }

        // Sign-out is checked from both sides. Locally, no session is stored for these params. On
        // the server, the user's device map is empty, not just missing this one device.
        await<Unit> { session.signOut(true, it) }
        assertNull(matrix.authenticationService().getSession(session.sessionParams))
        // The !! fails the test if the user record itself is gone: the user must stay while their
        // devices go.
        assertEquals(emptyMap<String, Any>(), homeserver.lock.withLock { homeserver.users[session.myUserId]!!.devices })
    }

    @Test
    fun aMessageSentInOneSessionShowsInTheOthersTimelineAfterSync() {
        val hana = signIn("hana")
        val ivan = signIn("ivan")
        val roomId = sharedRoom(hana, ivan)

        // With autoMarkdown on, body keeps the plain text while formatted_body gets the HTML, as
        // the asserts below expect.
        hana.getRoom(roomId)!!.sendTextMessage("Hello **world**", autoMarkdown = true)

        // This local helper opens a 10-event live timeline and blocks until the plain body is
        // there and no local echo remains. It then keeps only message events, so membership and
        // other state events drop out.
        fun Session.liveMessages() = getRoom(roomId)!!.createTimeline(null, TimelineSettings(initialSize = 10)).apply { start() }
                .awaitSnapshot { events -> events.any { it.root.content?.get("body") == "Hello world" } && events.none { LocalEcho.isLocalEchoId(it.eventId) } }
                .filter { it.root.type == EventType.MESSAGE }
        // single() fails if the receiving session shows the message twice or not at all.
        val received = ivan.liveMessages().single()
        assertEquals(hana.myUserId, received.root.senderId)
        assertEquals("Hello <strong>world</strong>", received.root.content?.get("formatted_body"))
        // The sender's own copy from the sync replaced its local echo: the message shows once
        assertEquals(1, hana.liveMessages().size)
    }

    @Test
    fun aReactionAReplyAnEditAndARedactionReachTheOtherSession() {
        val jade = signIn("jade")
        val karl = signIn("karl")
        val roomId = sharedRoom(jade, karl)
        jade.getRoom(roomId)!!.sendTextMessage("Lunch at noon?")
        val karlRoom = karl.getRoom(roomId)!!
        // The receiving side needs the message as its own timeline holds it, because the reaction
        // and the reply both point at that server event id.
        val message = karlRoom.createTimeline(null, TimelineSettings(initialSize = 10)).apply { start() }
                .awaitSnapshot { events -> events.any { it.root.content?.get("body") == "Lunch at noon?" } }
                .first { it.root.content?.get("body") == "Lunch at noon?" }

        // None of these three sends is awaited. The snapshot predicate below is what waits for all
        // of them.
        karlRoom.sendReaction(message.eventId, "👍")
        karlRoom.replyToMessage(message, "Yes")
        jade.getRoom(roomId)!!.editTextMessage(message.eventId, MessageType.MSGTYPE_TEXT, "Lunch at one?", false, "* Lunch at one?")
        // The predicate waits for exactly two non-membership events from the second user (the
        // reaction and the reply). It also waits for the edit's fallback body carrying a server id
        // rather than a local echo id.
        val events = jade.getRoom(roomId)!!.createTimeline(null, TimelineSettings(initialSize = 10)).apply { start() }
                .awaitSnapshot { events ->
                    events.count { it.root.senderId == karl.myUserId && it.root.type != EventType.STATE_ROOM_MEMBER } == 2 &&
                            events.any { it.root.content?.get("body") == "* Lunch at one?" && !LocalEcho.isLocalEchoId(it.eventId) }
                }
        val reaction = events.single { it.root.type == EventType.REACTION }.root.content?.get("m.relates_to")
        assertEquals(mapOf("rel_type" to "m.annotation", "event_id" to message.eventId, "key" to "👍"), reaction)
        val reply = events.single { it.root.senderId == karl.myUserId && it.root.type == EventType.MESSAGE }
        assertEquals(mapOf("m.in_reply_to" to mapOf("event_id" to message.eventId)), reply.root.content?.get("m.relates_to"))
        // The history lists the newest content first. An edit keeps its body inside m.new_content,
        // while the original keeps it at the top level, hence the fallback in the map.
        val history = await<List<Event>> { karlRoom.fetchEditHistory(message.eventId, it) }
        assertEquals(listOf("Lunch at one?", "Lunch at noon?"), history.map { it.content?.get("m.new_content")?.let { new -> (new as Map<*, *>)["body"] } ?: it.content?.get("body") })

        // Once the redaction syncs to the other session, the event's unsigned data names the
        // redacting event and its content is empty.
        karlRoom.redactEvent(reply.root, "changed my mind")
        waitUntil { jade.getRoom(roomId)!!.getTimeLineEvent(reply.eventId)?.root?.unsignedData?.redactedEvent != null }
        assertEquals(emptyMap<String, Any>(), jade.getRoom(roomId)!!.getTimeLineEvent(reply.eventId)!!.root.content.orEmpty())
    }

    @Test
    fun aReactionAndAnEditThatCameBeforeTheirMessageShowOnItOnceAPageBringsIt() {
        val nora = signIn("nora")
        val otto = signIn("otto")
        nora.startSync(true)
        otto.startSync(true)
        // The invite is sent with the room itself, so the second user only needs to join later.
        val roomId = await<String> { nora.createRoom(CreateRoomParams(invitedUserIds = listOf(otto.myUserId)), it) }
        waitUntil { nora.getRoom(roomId) != null && otto.getRoomSummary(roomId)?.membership == Membership.INVITE }
        val noraRoom = nora.getRoom(roomId)!!
        noraRoom.sendTextMessage("Welcome")
        // This waits for a server id so that welcomeId is the real event id, not a local echo that
        // would be replaced later.
        waitUntil { nora.getRoomSummary(roomId)?.latestPreviewableEvent?.eventId?.let { !LocalEcho.isLocalEchoId(it) } == true }
        val welcomeId = nora.getRoomSummary(roomId)!!.latestPreviewableEvent!!.eventId
        noraRoom.sendTextMessage("Rules")
        // The body is checked too, because until the new message syncs, the latest previewable
        // event is still the welcome.
        waitUntil { nora.getRoomSummary(roomId)?.latestPreviewableEvent?.let { it.root.content?.get("body") == "Rules" && !LocalEcho.isLocalEchoId(it.eventId) } == true }
        val rulesId = nora.getRoomSummary(roomId)!!.latestPreviewableEvent!!.eventId
        // Otto's sync after his join brings what came since, not the welcome
        await<Unit> { otto.joinRoom(roomId, callback = it) }
        // Only Nora may edit her message
        otto.getRoom(roomId)!!.editTextMessage(rulesId, MessageType.MSGTYPE_TEXT, "No rules", false)
        // The edit from a user who did not send the message is still stored by the server. The
        // test goes on only once that event is in the room data.
        waitUntil {
            homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).events.any { it.event["sender"] == otto.myUserId && it.event["type"] == EventType.MESSAGE } }
        }
        // The reaction and the edit target the welcome, which the second user's sync never
        // brought.
        noraRoom.sendReaction(welcomeId, "👋")
        noraRoom.editTextMessage(welcomeId, MessageType.MSGTYPE_TEXT, "Welcome, Otto", false)
        noraRoom.sendTextMessage("See you")
        // "See you" is sent last, so once it shows as that user's preview, the reaction and edit
        // sent before it have had their turn.
        waitUntil { otto.getRoomSummary(roomId)?.latestPreviewableEvent?.root?.content?.get("body") == "See you" }

        val timeline = otto.getRoom(roomId)!!.createTimeline(null, TimelineSettings(initialSize = 10)).apply { start() }
        // A first snapshot is awaited so the timeline has started before it pages backwards.
        timeline.awaitSnapshot { it.isNotEmpty() }
        // The backward page brings the welcome. The reaction and edit that arrived earlier must
        // now show as annotations on it.
        timeline.paginate(Timeline.Direction.BACKWARDS, 10)
        val welcome = timeline.awaitSnapshot { events -> events.any { it.eventId == welcomeId } }
                .single { it.eventId == welcomeId }
        assertEquals(listOf("👋"), welcome.annotations?.reactionsSummary?.map { it.key })
        assertEquals("Welcome, Otto", welcome.annotations?.editSummary?.aggregatedContent?.get("body"))
        // The edit from the user who did not send the rules message leaves it with no edit
        // summary.
        assertNull(timeline.awaitSnapshot { events -> events.any { it.eventId == rulesId } }.single { it.eventId == rulesId }.annotations?.editSummary)
    }

    @Test
    fun theGroupsOfTheFirstSyncGetTheirSummariesFromTheGroupDataWorker() {
        // The group is seeded on the server before sign-in, so the first sync already lists it.
        homeserver.lock.withLock {
            homeserver.groups["+chess:localhost"] = Group("+chess:localhost", "Chess", "Openings").apply {
                userIds += homeserver.userId("lena")
                roomIds += "!club:localhost"
            }
        }
        val session = signIn("lena")
        session.startSync(true)

        // The summary is filled only once the group data worker has run, hence the polling.
        waitUntil { session.getGroupSummary("+chess:localhost") != null }
        // The expected summary lists the group's one room and the signed-in user as its only
        // member.
        val expected = GroupSummary("+chess:localhost", Membership.JOIN, "Chess", "Openings", "", listOf("!club:localhost"), listOf(session.myUserId))
        assertEquals(listOf(expected), session.getGroupSummaries())
    }

    @Test
    fun whenTheHomeserverEndsItsTokenTheSessionStopsThenSignsInAgainOnTheSameDevice() {
        val session = signIn("milo")
        val globalErrors = mutableListOf<GlobalError>()
        session.addListener(object : Session.Listener {
            override fun onGlobalError(globalError: GlobalError) {
                globalErrors += globalError
            }
        })
        // The token is kept so it can be removed from the server's token table below.
        val oldToken = session.sessionParams.credentials.accessToken
        // The homeserver ends the token, as a server admin would: the next sync is refused
        homeserver.lock.withLock { homeserver.accessTokens.remove(oldToken) }
        session.startSync(true)
        // The wait ends only when the list holds exactly this one error.
        waitUntil { globalErrors == listOf(GlobalError.InvalidToken(false)) }
        // a second request refused with the same token tells the listeners nothing
        awaitFailure { session.createRoom(CreateRoomParams(), it) }
        // Idling the main looper delivers any pending listener call before the list is checked
        // again, so a second notification would show up here.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(GlobalError.InvalidToken(false)), globalErrors)

        // A wrong password is refused with M_FORBIDDEN and leaves the session able to try again.
        val wrong = awaitFailure { session.signInAgain("wrong", it) }
        assertEquals(MatrixError.M_FORBIDDEN, (wrong as Failure.ServerError).error.code)
        await<Unit> { session.signInAgain("secret", it) }
        // The session's requests carry the new token; its sync starts again, as the soft logout screen starts it
        session.startSync(true)
        await<String> { session.createRoom(CreateRoomParams(), it) }
        // Only the original device id remains, so signing in again reused the device rather than
        // adding one.
        assertEquals(setOf(session.sessionParams.credentials.deviceId), homeserver.lock.withLock { homeserver.users[session.myUserId]!!.devices.keys })
    }

    @Test
    fun anHttpPusherIsSetByItsWorkerWithTheSessionsMembers() {
        val session = signIn("frank")
        // addHttpPusher returns the id of the WorkManager work that registers the pusher. The test
        // waits for that work to finish.
        val workId = session.addHttpPusher("push-key", "im.vector.app", "tag", "en", "App", "Frank's phone",
                "https://push.example/_matrix/push/v1/notify", append = false, withEventIdOnly = true)
        waitUntil { WorkManager.getInstance(context).getWorkInfoById(workId).get().state.isFinished }

        // The local record reads REGISTERED, and the server's copy has format event_id_only
        // because withEventIdOnly was true.
        assertEquals(PusherState.REGISTERED, session.pushers().single().state)
        val pusher = homeserver.lock.withLock { homeserver.users[session.myUserId]!!.pushers.single() }
        assertEquals("event_id_only", (pusher["data"] as Map<*, *>)["format"])
    }

    @Test
    fun aRoomWidgetIsAddedThroughTheSyncThenRemoved() {
        val session = signIn("grace")
        session.startSync(true)
        val roomId = await<String> { session.createRoom(CreateRoomParams(name = "Board"), it) }
        // The escaped dollar keeps the literal $matrix_user_id placeholder in the url.
        val content = mapOf("type" to "m.custom", "url" to "https://widgets.example/board?user=\$matrix_user_id", "name" to "Board")

        val widget = await<Widget> { session.widgetService().createRoomWidget(roomId, "board", content, it) }
        // computedUrl puts the user id, URL-encoded, in place of the placeholder.
        assertEquals("https://widgets.example/board?user=" + URLEncoder.encode(session.myUserId, "utf-8"), widget.computedUrl)
        assertEquals(listOf("board"), session.widgetService().getRoomWidgets(roomId).map { it.widgetId })

        // The list is read straight after the call returns, so destroying must update the room's
        // widgets without a further sync.
        await<Unit> { session.widgetService().destroyRoomWidget(roomId, "board", it) }
        assertEquals(emptyList<Widget>(), session.widgetService().getRoomWidgets(roomId))
    }
}
