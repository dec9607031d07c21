/*
 * Drives RoomDetailViewModel through its actions against a shared room with a second user. One
 * test covers markdown messages, edits and replies. Another covers slash commands and the errors
 * for unknown or incomplete ones. A third covers backward pagination and accepting an invitation
 * through the invite banner, and the last covers read receipts, the read marker and jumping to it.
 * Checks are made through the other user's view of the room, the homeserver, or timeline listeners
 * that keep the latest snapshot, with polling because every effect arrives asynchronously.
 */
package im.vector.riotx.features.home.room.detail

import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.create.CreateRoomPreset
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.internal.session.await
import android.view.View
import android.widget.TextView
import im.vector.riotx.R
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.hardware.HardwareInfo
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.resources.UserPreferencesProvider
import im.vector.riotx.features.command.Command
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider
import im.vector.riotx.features.invite.VectorInviteView
import im.vector.riotx.features.home.room.detail.composer.rainbow.RainbowGenerator
import im.vector.riotx.features.home.room.detail.sticker.StickerPickerActionHandler
import im.vector.riotx.features.home.room.typing.TypingHelper
import im.vector.riotx.features.settings.VectorPreferences
import im.vector.matrix.android.api.session.room.timeline.Timeline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider

class RoomDetailViewModelTest : SignedInAppTest() {

    /**
     * One StringProvider is shared by the view model and its typing helper, while each preferences
     * provider builds a new instance whenever it is asked.
     */
    private fun viewModel(session: Session, roomId: String): RoomDetailViewModel {
        val stringProvider = StringProvider(context.resources)
        return RoomDetailViewModel_AssistedFactory(
                Provider { UserPreferencesProvider(VectorPreferences(context)) },
                Provider { VectorPreferences(context) },
                Provider { stringProvider },
                Provider { TypingHelper(session, stringProvider) },
                Provider { RainbowGenerator() },
                Provider { session },
                Provider { SupportedVerificationMethodsProvider(HardwareInfo(context)) },
                Provider { StickerPickerActionHandler(session) }
        ).create(RoomDetailViewState(RoomDetailArgs(roomId)))
    }

    /** The room's latest message as [session] sees it, once the homeserver has it. */
    private fun latest(session: Session, roomId: String): TimelineEvent? =
            session.getRoomSummary(roomId)?.latestPreviewableEvent?.takeIf { it.eventId.startsWith("$") }

    @Test
    fun messagesEditsAndRepliesSentFromTheViewModelReachTheOtherUser() {
        val alice = signInToApp("n_alice")
        val bob = signIn("n_bob")
        val roomId = sharedRoom(alice, bob)
        val viewModel = viewModel(alice, roomId)

        viewModel.handle(RoomDetailAction.SendMessage("hello **bob**", autoMarkdown = true))
        // the markdown is sent as html
        waitUntil { (latest(bob, roomId)?.root?.content?.get("formatted_body") as? String)?.contains("<strong>bob</strong>") == true }
        val message = latest(bob, roomId)!!
        // the user acts on the message once their own timeline holds it
        waitUntil { alice.getRoom(roomId)!!.getTimeLineEvent(message.eventId) != null }

        viewModel.handle(RoomDetailAction.EnterEditMode(message.eventId, "hello **bob**"))
        // The edit mode must be in place before the next send, or the text would go out as a new
        // message.
        awaitState(viewModel) { it.sendMode is SendMode.EDIT }
        viewModel.handle(RoomDetailAction.SendMessage("hello again", autoMarkdown = false))
        // Sending in edit mode returns the composer to regular mode.
        awaitState(viewModel) { it.sendMode is SendMode.REGULAR }
        waitUntil {
            // Bob sees the edit as aggregated content on the original event, not as the latest
            // message.
            bob.getRoom(roomId)!!.getTimeLineEvent(message.eventId)?.annotations?.editSummary?.aggregatedContent?.get("body") == "hello again"
        }

        viewModel.handle(RoomDetailAction.EnterReplyMode(message.eventId, ""))
        awaitState(viewModel) { it.sendMode is SendMode.REPLY }
        viewModel.handle(RoomDetailAction.SendMessage("and a reply", autoMarkdown = false))
        waitUntil {
            // A reply is recognised by m.relates_to.m.in_reply_to.event_id naming the original
            // message.
            val relatesTo = latest(bob, roomId)?.root?.content?.get("m.relates_to") as? Map<*, *>
            (relatesTo?.get("m.in_reply_to") as? Map<*, *>)?.get("event_id") == message.eventId
        }
    }

    @Test
    fun slashCommandsDoWhatTheySayAndAnUnknownOneIsReported() {
        val carl = signInToApp("n_carl")
        val dave = signIn("n_dave")
        val roomId = sharedRoom(carl, dave)
        // A public room with an alias lets Carl join by alias, which the join command needs.
        val loungeId = await<String> {
            dave.createRoom(CreateRoomParams(roomAliasName = "n_lounge", preset = CreateRoomPreset.PRESET_PUBLIC_CHAT), it)
        }
        val viewModel = viewModel(carl, roomId)
        val posted = mutableListOf<RoomDetailViewEvents>()
        // View events are added and read under the same lock, and events returns a copy so that
        // checks never iterate a list that is changing.
        viewModel.viewEvents.observe().subscribe { synchronized(posted) { posted += it } }
        val events = { synchronized(posted) { posted.toList() } }

        viewModel.handle(RoomDetailAction.SendMessage("/me waves", autoMarkdown = false))
        // /me sends the rest of the text as the body with the m.emote msgtype.
        waitUntil { latest(dave, roomId)?.root?.content?.get("body") == "waves" }
        assertEquals("m.emote", latest(dave, roomId)!!.root.content!!["msgtype"])

        // The alias is built with the homeserver's server name.
        viewModel.handle(RoomDetailAction.SendMessage("/join #n_lounge:${homeserver.serverName}", autoMarkdown = false))
        waitUntil { carl.getRoomSummary(loungeId)?.membership == Membership.JOIN }

        // /dance is no known command, and a /join without a room is an error for the join command.
        viewModel.handle(RoomDetailAction.SendMessage("/dance now", autoMarkdown = false))
        viewModel.handle(RoomDetailAction.SendMessage("/join", autoMarkdown = false))
        waitUntil {
            events().any { it is RoomDetailViewEvents.SlashCommandUnknown && it.command == "/dance" } &&
                    events().any { it is RoomDetailViewEvents.SlashCommandError && it.command == Command.JOIN_ROOM } &&
                    // the join's answer comes on the main looper, after its room may already show as joined
                    events().any { it is RoomDetailViewEvents.SlashCommandResultOk }
        }
    }

    @Test
    fun paginatingBackLoadsOlderEventsAndAnAcceptedInvitationJoins() {
        val erin = signInToApp("n_erin")
        val fred = signIn("n_fred")
        val roomId = sharedRoom(fred, erin)
        // Forty messages, m1 to m40, are more than the first timeline window shows.
        val bodies = (1..40).map { "m$it" }
        bodies.forEach { fred.getRoom(roomId)!!.sendTextMessage(it) }
        waitUntil { latest(erin, roomId)?.root?.content?.get("body") == bodies.last() }

        val viewModel = viewModel(erin, roomId)
        val snapshots = mutableListOf<List<TimelineEvent>>()
        // The listener keeps every snapshot, and shown reads the bodies of the latest one.
        viewModel.timeline.addListener(object : Timeline.Listener {
            override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
                synchronized(snapshots) { snapshots += snapshot }
            }

            override fun onTimelineFailure(throwable: Throwable) = Unit
        })
        fun shown() = synchronized(snapshots) { snapshots.lastOrNull().orEmpty() }.mapNotNull { it.root.content?.get("body") }
        waitUntil { bodies.last() in shown() }
        // The oldest message is outside the first window, so it must appear only after paginating.
        assertFalse(bodies.first() in shown())
        viewModel.handle(RoomDetailAction.LoadMoreTimelineEvents(Timeline.Direction.BACKWARDS))
        waitUntil { bodies.first() in shown() }

        // an invitation: the banner shows the inviter, accepting joins
        val inviteId = await<String> { fred.createRoom(CreateRoomParams(invitedUserIds = listOf(erin.myUserId)), it) }
        waitUntil { erin.getRoomSummary(inviteId)?.membership == Membership.INVITE }
        val invited = viewModel(erin, inviteId)
        // awaitState returns the state whose inviter has loaded, and the banner renders that
        // inviter.
        val inviter = awaitState(invited) { it.asyncInviter() != null }.asyncInviter()!!
        // The banner's callback sends accept and reject straight to the invited room's view model,
        // so a click goes through the real action.
        val banner = VectorInviteView(context).apply { avatarRenderer = vectorComponent.avatarRenderer() }
        banner.callback = object : VectorInviteView.Callback {
            override fun onAcceptInvite() = invited.handle(RoomDetailAction.AcceptInvite)
            override fun onRejectInvite() = invited.handle(RoomDetailAction.RejectInvite)
        }
        banner.render(inviter)
        // The identifier view shows the inviter's user id.
        assertEquals(fred.myUserId, banner.findViewById<TextView>(R.id.inviteIdentifierView).text.toString())
        banner.findViewById<View>(R.id.inviteAcceptView).performClick()
        waitUntil { erin.getRoomSummary(inviteId)?.membership == Membership.JOIN }
    }

    @Test
    fun theReadReceiptAndMarkerFollowWhatIsShownAndJumpingGoesToTheMarker() {
        val gina = signInToApp("n3_gina")
        val hank = signIn("n3_hank")
        val roomId = sharedRoom(hank, gina)
        (1..5).forEach { hank.getRoom(roomId)!!.sendTextMessage("r$it") }
        waitUntil { latest(gina, roomId)?.root?.content?.get("body") == "r5" }
        val r5 = latest(gina, roomId)!!

        // gina sees the room up to r5 (with the marker that her join may have set): hank gets her receipt, her read marker moves there
        val reading = viewModel(gina, roomId)
        awaitState(reading) { it.asyncRoomSummary() != null }
        // The listener replaces shown with each new snapshot, so it always holds the latest one.
        var shown = emptyList<TimelineEvent>()
        reading.timeline.addListener(object : Timeline.Listener {
            override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
                shown = snapshot
            }

            override fun onTimelineFailure(throwable: Throwable) = Unit
        })
        waitUntil { shown.any { it.eventId == r5.eventId } }
        // The second argument is the shown event with the lowest display index, taken from the
        // same snapshot as r5.
        reading.handle(RoomDetailAction.TimelineEventTurnsVisible(r5, shown.minBy { it.displayIndex }))
        // Hank must see Gina's receipt on r5, which shows that the receipt reached the server.
        waitUntil { hank.getRoom(roomId)!!.getEventReadReceipts(r5.eventId).any { it.user.userId == gina.myUserId } }
        // (a sync may bring the join's marker back for a moment)
        waitUntil { gina.getRoomSummary(roomId)?.readMarkerId == r5.eventId }

        // more messages: shown at the bottom only, the marker stays above them and the screen shows the way to it
        (6..40).forEach { hank.getRoom(roomId)!!.sendTextMessage("r$it") }
        waitUntil { latest(gina, roomId)?.root?.content?.get("body") == "r40" }
        val back = viewModel(gina, roomId)
        // A new view model over the same room must load with the marker still on r5.
        awaitState(back) { it.asyncRoomSummary()?.readMarkerId == r5.eventId }
        val r40 = latest(gina, roomId)!!
        waitUntil { back.timeline.getTimelineEventWithId(r40.eventId) != null }
        // Seeing only r40 leaves the marker on r5 and makes the view model offer a jump to it.
        back.handle(RoomDetailAction.TimelineEventTurnsVisible(r40, r40))
        awaitState(back) { it.showJumpToReadMarker }
        assertEquals(r5.eventId, gina.getRoomSummary(roomId)?.readMarkerId)

        // jumping restarts the timeline at the marker
        assertEquals(null, back.timeline.getTimelineEventWithId(r5.eventId))
        back.handle(RoomDetailAction.JumpToReadMarker)
        // After the jump the timeline holds r5, so it restarted at the marker.
        waitUntil { back.timeline.getTimelineEventWithId(r5.eventId) != null }
    }
}
