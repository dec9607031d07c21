/*
 * Drives invite, join, ban and unban between two sessions on one Homeserver and checks each user's
 * membership as the server records it. Every user gets a MembershipService from the extension
 * below, built from that user's own API, executor and database. Its LoadRoomMembersTask does
 * nothing, so no member list is loaded. The creator is the only one expected to hold the power to
 * ban.
 */
package im.vector.matrix.android.internal.session.room

import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import homeserver.roomData
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.api.session.room.members.MembershipService
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.awaitFailure
import im.vector.matrix.android.internal.session.room.create.CreateRoomResponse
import im.vector.matrix.android.internal.session.room.membership.DefaultMembershipService_AssistedFactory
import im.vector.matrix.android.internal.session.room.membership.LoadRoomMembersTask
import im.vector.matrix.android.internal.session.room.membership.admin.DefaultMembershipAdminTask_Factory
import im.vector.matrix.android.internal.session.room.membership.joining.DefaultInviteTask_Factory
import im.vector.matrix.android.internal.session.room.membership.joining.DefaultJoinRoomTask_Factory
import im.vector.matrix.android.internal.session.room.membership.leaving.DefaultLeaveRoomTask_Factory
import im.vector.matrix.android.internal.session.room.read.DefaultSetReadMarkersTask_Factory
import im.vector.matrix.android.internal.session.sync.ReadReceiptHandler_Factory
import im.vector.matrix.android.internal.session.sync.RoomFullyReadHandler_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class MembershipServiceTest {

    private val homeserver = Homeserver().apply { start() }

    init {
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    /**
     * Builds a service for one room from this session's objects. The join task needs a
     * read-markers task, which is made first.
     */
    private fun SessionHarness.membershipService(roomId: String): MembershipService {
        val readMarkersTask = DefaultSetReadMarkersTask_Factory.newInstance(roomAPI, monarchy, RoomFullyReadHandler_Factory.newInstance(),
                ReadReceiptHandler_Factory.newInstance(), userId, eventBus)
        return DefaultMembershipService_AssistedFactory({ monarchy }, { taskExecutor },
                { object : LoadRoomMembersTask { override suspend fun execute(params: LoadRoomMembersTask.Params) = Unit } },
                { DefaultInviteTask_Factory.newInstance(roomAPI, eventBus) },
                { DefaultJoinRoomTask_Factory.newInstance(roomAPI, readMarkersTask, realmConfiguration, eventBus) },
                { DefaultLeaveRoomTask_Factory.newInstance(roomAPI, eventBus) },
                { DefaultMembershipAdminTask_Factory.newInstance(roomAPI) },
                { userId }).create(roomId)
    }

    /**
     * Reads the membership string the server stores for the user, under the server lock.
     */
    private fun membership(roomId: String, userId: String) = homeserver.lock.withLock { homeserver.roomData.rooms.getValue(roomId).membership(userId) }

    @Test
    fun inviteJoinBanAndUnban() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        val bob = SessionHarness(homeserver, "bob", "secret")
        // The room is created directly through roomAPI, which makes alice its creator.
        val roomId = awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams()) } }.roomId
        val aliceRoom = alice.membershipService(roomId)
        val bobRoom = bob.membershipService(roomId)

        // The invite comes before the join; the join below is expected to succeed only because of
        // it.
        await<Unit> { aliceRoom.invite(bob.userId, null, it) }
        await<Unit> { bobRoom.join(null, emptyList(), it) }
        assertEquals("join", membership(roomId, bob.userId))

        // Bob has no power to ban
        val refused = awaitFailure { bobRoom.ban(alice.userId, "no", it) }
        assertEquals(MatrixError.M_FORBIDDEN, (refused as Failure.ServerError).error.code)

        await<Unit> { aliceRoom.ban(bob.userId, "spam", it) }
        assertEquals("ban", membership(roomId, bob.userId))
        // A banned user cannot rejoin; the server refuses with M_FORBIDDEN.
        val rejoin = awaitFailure { bobRoom.join(null, emptyList(), it) }
        assertEquals(MatrixError.M_FORBIDDEN, (rejoin as Failure.ServerError).error.code)

        await<Unit> { aliceRoom.unban(bob.userId, null, it) }
        // Unbanning sets the membership to "leave", not "join", so bob would have to join again.
        assertEquals("leave", membership(roomId, bob.userId))
    }
}
