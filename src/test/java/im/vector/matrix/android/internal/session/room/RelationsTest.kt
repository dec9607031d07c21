/*
 * Tests reactions, edits, replies, redactions and poll responses for alice, checking the results
 * in her Realm database. Each test starts one or more database observers (the relation aggregation
 * updater, the events pruner or both). It then sends through the room services and waits with
 * homeserver.awaitEvents until the server holds the events. A timeline around the target event is
 * started and paginated forwards. eventually polls until the observer has written its summary.
 * Timelines and observers are disposed at the end of each test.
 */
package im.vector.matrix.android.internal.session.room

import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toContent
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.message.MessageOptionsContent
import im.vector.matrix.android.api.session.room.model.message.OptionItem
import im.vector.matrix.android.api.session.room.model.relation.PollSummaryContent
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.timeline.Timeline
import im.vector.matrix.android.api.session.room.timeline.TimelineSettings
import im.vector.matrix.android.internal.database.mapper.ContentMapper
import im.vector.matrix.android.internal.database.model.EventAnnotationsSummaryEntity
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.room.create.CreateRoomResponse
import im.vector.matrix.android.internal.session.room.membership.joining.InviteBody
import im.vector.matrix.android.internal.session.room.prune.DefaultPruneEventTask_Factory
import im.vector.matrix.android.internal.session.room.prune.EventsPruner_Factory
import im.vector.matrix.android.internal.session.room.send.SendResponse
import io.realm.Realm
import io.realm.kotlin.where
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RelationsTest : HomeserverTest() {

    /**
     * Opens a Realm on this session's configuration and closes it after block, so block must copy
     * out whatever it returns.
     */
    private fun <T> SessionHarness.read(block: (Realm) -> T): T = Realm.getInstance(realmConfiguration).use(block)

    @Test
    fun aReactionAnEditAndAReplyRelateToTheirEvent() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        // Aggregates relations found in alice's database, using her user id and noCrypto.
        val updater = EventRelationsAggregationUpdater_Factory.newInstance(alice.realmConfiguration, alice.userId,
                DefaultEventRelationsAggregationTask_Factory.newInstance(alice.monarchy, noCrypto))
        // Started before anything is sent.
        updater.start()
        alice.sendService(roomId).sendTextMessage("hello")
        // Waits for one m.room.message on the server and returns the id of that event.
        val messageId = homeserver.awaitEvents(roomId, EventType.MESSAGE, 1).single()

        val relations = alice.relationService(roomId)
        relations.sendReaction(messageId, "👍")
        // An edit is itself an m.room.message, which is why the count below is 2.
        relations.editTextMessage(messageId, MessageType.MSGTYPE_TEXT, "hello again", false)
        homeserver.awaitEvents(roomId, EventType.REACTION, 1)
        homeserver.awaitEvents(roomId, EventType.MESSAGE, 2)

        val timeline = alice.timelineService(roomId).createTimeline(messageId, TimelineSettings(initialSize = 10))
        timeline.start()
        // Waits for a snapshot that contains the original message; a reply is built from that
        // timeline event.
        val original = timeline.awaitSnapshot { it.any { event -> event.eventId == messageId } }.first { it.eventId == messageId }
        relations.replyToMessage(original, "and to you")
        // The reply is the third m.room.message: the original, the edit, then the reply.
        homeserver.awaitEvents(roomId, EventType.MESSAGE, 3)
        timeline.paginate(Timeline.Direction.FORWARDS, 10)
        // Waits until the snapshot's first entry is a message other than the edit (whose body is
        // "* hello again"), which is taken as the reply.
        val reply = timeline.awaitSnapshot { it.first().root.content?.get("body") != "* hello again" && it.first().root.type == EventType.MESSAGE }.first()

        // The edit summary is written asynchronously, so this waits for it before asserting.
        eventually {
            alice.read { realm -> realm.where<EventAnnotationsSummaryEntity>().equalTo("eventId", messageId).findFirst()?.editSummary != null }
        }
        alice.read { realm ->
            val summary = realm.where<EventAnnotationsSummaryEntity>().equalTo("eventId", messageId).findFirst()!!
            assertEquals(listOf("👍" to 1), summary.reactionsSummary.map { it.key to it.count })
            // The aggregated content holds the new body without the "* " prefix.
            assertEquals("hello again", ContentMapper.map(summary.editSummary!!.aggregatedContent)!!["body"])
        }
        assertEquals(mapOf("m.in_reply_to" to mapOf("event_id" to messageId)), reply.root.content!!["m.relates_to"])
        // Fallback body: the quoted original, "> <alice's id> hello", then a blank line and the
        // reply text.
        assertEquals("> <${alice.userId}> hello\n\nand to you", reply.root.content!!["body"])
        timeline.dispose()
        updater.dispose()
    }

    @Test
    fun aRedactionPrunesItsEvent() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        // The pruner handles the redaction here; no aggregation updater is started.
        val pruner = EventsPruner_Factory.newInstance(alice.realmConfiguration, DefaultPruneEventTask_Factory.newInstance(alice.monarchy))
        pruner.start()
        val sendService = alice.sendService(roomId)
        sendService.sendTextMessage("oops")
        val messageId = homeserver.awaitEvents(roomId, EventType.MESSAGE, 1).single()
        val timeline = alice.timelineService(roomId).createTimeline(messageId, TimelineSettings(initialSize = 10))
        timeline.start()
        val message = timeline.awaitSnapshot { it.any { event -> event.eventId == messageId } }.first { it.eventId == messageId }

        sendService.redactEvent(message.root, "typo")
        homeserver.awaitEvents(roomId, EventType.REDACTION, 1)
        timeline.paginate(Timeline.Direction.FORWARDS, 10)

        // Waits until the stored event's unsigned data mentions "redacted_because", a plain
        // substring check.
        eventually { alice.read { realm -> EventEntity.where(realm, messageId).findFirst()?.unsignedData?.contains("redacted_because") == true } }
        // Once pruned, the event's content maps to null or an empty map.
        alice.read { realm -> assertTrue(ContentMapper.map(EventEntity.where(realm, messageId).findFirst()!!.content).isNullOrEmpty()) }
        timeline.dispose()
        pruner.dispose()
    }

    @Test
    fun anUndoneReactionLeavesItsEvent() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        // Both observers run, so the reaction is counted and its redaction is handled.
        val observers = listOf(EventsPruner_Factory.newInstance(alice.realmConfiguration, DefaultPruneEventTask_Factory.newInstance(alice.monarchy)),
                EventRelationsAggregationUpdater_Factory.newInstance(alice.realmConfiguration, alice.userId,
                        DefaultEventRelationsAggregationTask_Factory.newInstance(alice.monarchy, noCrypto)))
        observers.forEach { it.start() }
        alice.sendService(roomId).sendTextMessage("hello")
        val messageId = homeserver.awaitEvents(roomId, EventType.MESSAGE, 1).single()
        val relations = alice.relationService(roomId)
        relations.sendReaction(messageId, "👍")
        homeserver.awaitEvents(roomId, EventType.REACTION, 1)
        val timeline = alice.timelineService(roomId).createTimeline(messageId, TimelineSettings(initialSize = 10))
        timeline.start()
        fun reactions() = alice.read { realm ->
            realm.where<EventAnnotationsSummaryEntity>().equalTo("eventId", messageId).findFirst()?.reactionsSummary?.map { it.key to it.count }
        }
        eventually { reactions() == listOf("👍" to 1) }

        // The undo is sent as a redaction, hence the wait for one REDACTION event.
        relations.undoReaction(messageId, "👍")
        homeserver.awaitEvents(roomId, EventType.REDACTION, 1)
        timeline.paginate(Timeline.Direction.FORWARDS, 10)
        // Expects an empty list, not null, so the summary row is still there after the undo.
        eventually { reactions() == emptyList<Pair<String, Int>>() }
        timeline.dispose()
        observers.forEach { it.dispose() }
    }

    @Test
    fun pollResponsesCountEachUsersLastVote() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val bob = SessionHarness(homeserver, "bob", "secret")
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        // Bob is invited and joins directly through the API, so his replies come from a member of
        // the room.
        awaitRequest { executeRequest<Unit> { apiCall = alice.roomAPI.invite(roomId, InviteBody(bob.userId)) } }
        awaitRequest { executeRequest<Unit> { apiCall = bob.roomAPI.join(roomId, emptyList(), emptyMap()) } }
        val updater = EventRelationsAggregationUpdater_Factory.newInstance(alice.realmConfiguration, alice.userId,
                DefaultEventRelationsAggregationTask_Factory.newInstance(alice.monarchy, noCrypto))
        updater.start()
        val poll = MessageOptionsContent(body = "Lunch?", label = "Lunch?", options = listOf(OptionItem("Yes", "yes"), OptionItem("No", "no")))
        // The poll goes out as a raw m.room.message with MessageOptionsContent; its options give
        // "yes" index 0 and "no" index 1.
        val pollId = awaitRequest { executeRequest<SendResponse> { apiCall = alice.roomAPI.send("poll", roomId, EventType.MESSAGE, poll.toContent()) } }.eventId

        bob.relationService(roomId).sendOptionsReply(pollId, "no")
        // Each reply is awaited before the next is sent, so the server holds them in the order no,
        // yes, yes.
        homeserver.awaitEvents(roomId, EventType.MESSAGE, 2)
        alice.relationService(roomId).sendOptionsReply(pollId, "yes")
        homeserver.awaitEvents(roomId, EventType.MESSAGE, 3)
        bob.relationService(roomId).sendOptionsReply(pollId, "yes")
        homeserver.awaitEvents(roomId, EventType.MESSAGE, 4)

        val timeline = alice.timelineService(roomId).createTimeline(pollId, TimelineSettings(initialSize = 10))
        timeline.start()
        val adapter = MoshiProvider.providesMoshi().adapter(PollSummaryContent::class.java)
        // Returns null until the summary row exists. Otherwise returns nbOptions with the
        // aggregated JSON parsed by Moshi.
        fun pollSummary() = alice.read { realm ->
            realm.where<EventAnnotationsSummaryEntity>().equalTo("eventId", pollId).findFirst()?.pollResponseSummary
                    ?.let { it.nbOptions to adapter.fromJson(it.aggregatedContent!!)!! }
        }
        // [0, 0] appears only once bob's later "yes" has replaced his "no".
        eventually { pollSummary()?.second?.votes?.map { it.optionIndex } == listOf(0, 0) }
        val (nbOptions, summary) = pollSummary()!!
        assertEquals(2, nbOptions)
        // myVote is alice's choice, index 0.
        assertEquals(0, summary.myVote)
        assertEquals(mapOf(alice.userId to 0, bob.userId to 0), summary.votes.associate { it.userId to it.optionIndex })
        timeline.dispose()
        updater.dispose()
    }
}
