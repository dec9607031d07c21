/*
 * Runs room actions against the test homeserver and checks what a later sync writes into the
 * acting sessions' Realm stores: summaries, membership, inviter, display names, typing, read
 * receipts, tags and loaded members. Each request goes through `awaitRequest`, and each sync uses
 * a `SyncTask` that is cached per session and runs with a zero timeout. Every test keeps the order
 * act, then sync the session that should see the change, then read `summary`, because the stored
 * summary changes only when a sync or a member load writes it.
 */
package im.vector.matrix.android.internal.session.room

import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.crypto.E2eTestDevice
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.query.latestEvent
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.room.create.CreateRoomResponse
import im.vector.matrix.android.internal.session.room.membership.LoadRoomMembersTask
import im.vector.matrix.android.internal.session.room.membership.joining.DefaultJoinRoomTask_Factory
import im.vector.matrix.android.internal.session.room.membership.joining.JoinRoomTask
import im.vector.matrix.android.internal.session.room.membership.leaving.DefaultLeaveRoomTask_Factory
import im.vector.matrix.android.internal.session.room.membership.leaving.LeaveRoomTask
import im.vector.matrix.android.internal.session.room.read.SetReadMarkersTask
import im.vector.matrix.android.internal.session.room.tags.AddTagToRoomTask
import im.vector.matrix.android.internal.session.room.tags.DefaultAddTagToRoomTask_Factory
import im.vector.matrix.android.internal.session.room.tags.DefaultDeleteTagFromRoomTask_Factory
import im.vector.matrix.android.internal.session.room.tags.DeleteTagFromRoomTask
import im.vector.matrix.android.internal.session.room.typing.DefaultSendTypingTask_Factory
import im.vector.matrix.android.internal.session.room.typing.SendTypingTask
import im.vector.matrix.android.internal.session.sync.SyncTask
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomSyncTest : HomeserverTest() {

    /**
     * Creates the room directly through the room API and keeps only the id from the response.
     */
    private fun SessionHarness.createRoom(params: CreateRoomParams) =
            awaitRequest { executeRequest<CreateRoomResponse> { apiCall = roomAPI.createRoom(params) } }.roomId

    /**
     * Each call builds a new join task from the harness's API, read-marker task, Realm
     * configuration and event bus.
     */
    private fun SessionHarness.join(roomId: String) = awaitRequest {
        DefaultJoinRoomTask_Factory.newInstance(roomAPI, readMarkersTask(), realmConfiguration, eventBus).execute(JoinRoomTask.Params(roomId, null))
    }

    /**
     * The maps are instance fields, and JUnit makes a new instance for each test, so devices and
     * sync tasks are never shared between tests.
     */
    private val devices = HashMap<SessionHarness, E2eTestDevice>()
    private val syncTasks = HashMap<SessionHarness, SyncTask>()

    private val SessionHarness.device get() = devices.getOrPut(this) { E2eTestDevice(homeserver, userId.substringAfter('@').substringBefore(':')) }

    /**
     * A zero timeout makes the server answer at once with what it has. Reusing one task per
     * session means later syncs go through the same handlers.
     */
    private fun SessionHarness.sync() = awaitRequest { syncTasks.getOrPut(this) { syncTask(device) }.execute(SyncTask.Params(timeout = 0)) }

    @Test
    fun aSyncBringsACreatedRoomWithItsStateAndSummary() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        // The room service is built before the room exists. Its summary is read only after the
        // sync below has stored the room.
        val roomService = alice.roomService(alice.device)
        val roomId = alice.createRoom(CreateRoomParams(name = "Kotlin lovers", topic = "Coroutines and more"))
        // The room, its state and its summary come into alice's store only through this sync.
        // Without it, `getRoomSummary` finds nothing.
        alice.sync()

        val summary = roomService.getRoomSummary(roomId)!!
        assertEquals("Kotlin lovers", summary.displayName)
        assertEquals("Coroutines and more", summary.topic)
        assertEquals(Membership.JOIN, summary.membership)
        // Alice is the only member, so one member has joined.
        assertEquals(1, summary.joinedMembersCount)
    }

    @Test
    fun anInviteArrivesBySyncThenJoinAndLeaveChangeTheMembership() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val bob = SessionHarness(homeserver, "bob", "secret")
        // Bob syncs once before the invite, so the invite arrives in a later sync.
        bob.sync()
        val roomId = alice.createRoom(CreateRoomParams(invitedUserIds = listOf(bob.userId)))

        bob.sync()
        // The invite is stored as bob's membership, and the inviter is read from the same summary.
        assertEquals(Membership.INVITE, bob.summary(roomId)!!.membership)
        assertEquals(alice.userId, bob.summary(roomId)!!.inviterId)

        bob.join(roomId)
        // Joining alone leaves the stored membership as invite, so this sync is what brings the
        // join into bob's store.
        bob.sync()
        assertEquals(Membership.JOIN, bob.summary(roomId)!!.membership)
        // named after the other member, by the display name that their join carries
        assertEquals("alice", bob.summary(roomId)!!.displayName)
        // Alice needs her own sync to see bob's join before her summary can be named after him.
        alice.sync()
        assertEquals("bob", alice.summary(roomId)!!.displayName)

        // Leaving also goes straight through the API, so bob's sync below is what records the
        // leave.
        awaitRequest { DefaultLeaveRoomTask_Factory.newInstance(bob.roomAPI, bob.eventBus).execute(LeaveRoomTask.Params(roomId, null)) }
        bob.sync()
        assertEquals(Membership.LEAVE, bob.summary(roomId)!!.membership)
    }

    @Test
    fun typingAndAReadReceiptAreSeenByTheOtherUser() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val bob = SessionHarness(homeserver, "bob", "secret")
        val roomId = alice.createRoom(CreateRoomParams(invitedUserIds = listOf(bob.userId)))
        bob.join(roomId)
        alice.sync()
        // Both sessions sync once after the join, so each store holds the room before typing and
        // the read receipt are sent.
        bob.sync()

        awaitRequest { DefaultSendTypingTask_Factory.newInstance(bob.roomAPI, bob.userId, bob.eventBus).execute(SendTypingTask.Params(roomId, true)) }
        // Marking all as read sends bob's receipt for the room's latest event.
        awaitRequest { bob.readMarkersTask().execute(SetReadMarkersTask.Params(roomId, markAllAsRead = true)) }
        // One sync of alice brings both the typing notice and the receipt.
        alice.sync()
        assertEquals(listOf(bob.userId), alice.summary(roomId)!!.typingRoomMemberIds)
        // `use` closes the Realm instance once the latest event has been mapped. The mapper
        // attaches read receipts to that event.
        val latest = Realm.getInstance(alice.realmConfiguration).use { realm ->
            alice.timelineEventMapper.map(TimelineEventEntity.latestEvent(realm, roomId)!!)
        }
        // Bob is the only user with a receipt on the latest event.
        assertEquals(listOf(bob.userId), latest.readReceipts.map { it.user.userId })
    }

    @Test
    fun tagsComeBackBySyncOnTheSummary() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val roomId = alice.createRoom(CreateRoomParams(name = "Work"))
        // The tag is sent with an order of 0.5, and that order must come back on the synced
        // summary.
        awaitRequest { DefaultAddTagToRoomTask_Factory.newInstance(alice.roomAPI, alice.userId, alice.eventBus).execute(AddTagToRoomTask.Params(roomId, "m.favourite", 0.5)) }
        alice.sync()
        assertEquals(listOf("m.favourite" to 0.5), alice.summary(roomId)!!.tags.map { it.name to it.order })

        awaitRequest { DefaultDeleteTagFromRoomTask_Factory.newInstance(alice.roomAPI, alice.userId, alice.eventBus).execute(DeleteTagFromRoomTask.Params(roomId, "m.favourite")) }
        alice.sync()
        // After the delete and a sync, the summary holds no tags at all.
        assertEquals(emptyList<String>(), alice.summary(roomId)!!.tags.map { it.name })
    }

    @Test
    fun loadedMembersMakeTheRoomSummary() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val bob = SessionHarness(homeserver, "bob", "secret")
        val roomId = alice.createRoom(CreateRoomParams(invitedUserIds = listOf(bob.userId)))
        bob.join(roomId)

        // No sync happens in this test. The member load alone writes the members and updates the
        // summary that `summary` reads.
        awaitRequest { alice.loadRoomMembersTask().execute(LoadRoomMembersTask.Params(roomId)) }
        val summary = alice.summary(roomId)!!
        // Alice and bob have both joined, so two members count. `otherMemberIds` leaves out alice,
        // the reading user.
        assertEquals(2, summary.joinedMembersCount)
        assertEquals(listOf(bob.userId), summary.otherMemberIds)
    }
}
