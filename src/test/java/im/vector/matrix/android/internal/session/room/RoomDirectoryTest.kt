/*
 * Checks the public room directory from bob's side. Alice creates three named rooms, two public
 * and one private. Bob then builds a RoomDirectoryService from his own tasks, searches by name,
 * joins the single match and searches again to see its member count rise. The search and the join
 * both go through the service and are awaited through callbacks. The Homeserver is started when
 * the test instance is built and stopped after each test.
 */
package im.vector.matrix.android.internal.session.room

import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import im.vector.matrix.android.api.session.room.model.RoomDirectoryVisibility
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsFilter
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsResponse
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.room.create.CreateRoomResponse
import im.vector.matrix.android.internal.session.room.directory.DefaultGetPublicRoomTask_Factory
import im.vector.matrix.android.internal.session.room.directory.DefaultGetThirdPartyProtocolsTask_Factory
import im.vector.matrix.android.internal.session.room.membership.joining.DefaultJoinRoomTask_Factory
import im.vector.matrix.android.internal.session.room.read.DefaultSetReadMarkersTask_Factory
import im.vector.matrix.android.internal.session.sync.ReadReceiptHandler_Factory
import im.vector.matrix.android.internal.session.sync.RoomFullyReadHandler_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomDirectoryTest {

    private val homeserver = Homeserver().apply { start() }

    init {
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    @Test
    fun searchFindsPublicRoomsByNameAndJoinsOne() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        // "Kotlin secrets" matches the search term but is private; "Java corner" is public but
        // does not match.
        listOf("Kotlin lovers" to RoomDirectoryVisibility.PUBLIC, "Kotlin secrets" to RoomDirectoryVisibility.PRIVATE,
                    "Java corner" to RoomDirectoryVisibility.PUBLIC).forEach { (name, visibility) ->
            awaitRequest { executeRequest<CreateRoomResponse> { apiCall = alice.roomAPI.createRoom(CreateRoomParams(name = name, visibility = visibility)) } }
        }
        val bob = SessionHarness(homeserver, "bob", "secret")
        // The join task needs a read-markers task, built here from bob's session.
        val readMarkersTask = DefaultSetReadMarkersTask_Factory.newInstance(bob.roomAPI, bob.monarchy, RoomFullyReadHandler_Factory.newInstance(),
                ReadReceiptHandler_Factory.newInstance(), bob.userId, bob.eventBus)
        // Arguments follow the factory's order: public-room task, join task, third-party protocols
        // task, executor.
        val directory = DefaultRoomDirectoryService_Factory.newInstance(
                DefaultGetPublicRoomTask_Factory.newInstance(bob.roomAPI, bob.eventBus),
                DefaultJoinRoomTask_Factory.newInstance(bob.roomAPI, readMarkersTask, bob.realmConfiguration, bob.eventBus),
                DefaultGetThirdPartyProtocolsTask_Factory.newInstance(bob.roomAPI, bob.eventBus),
                bob.taskExecutor)

        val found = await<PublicRoomsResponse> {
            // The lowercase filter "kotlin" is expected to match "Kotlin lovers", so the search is
            // expected to ignore case.
            directory.getPublicRooms(null, PublicRoomsParams(limit = 10, filter = PublicRoomsFilter("kotlin")), it)
        }
        // orEmpty turns a null chunk into an empty list, so single() fails cleanly if there are
        // zero results or more than one.
        val room = found.chunk.orEmpty().single()
        assertEquals("Kotlin lovers", room.name)
        // Only alice, the creator, has joined so far.
        assertEquals(1, room.numJoinedMembers)

        await<Unit> { directory.joinRoom(room.roomId, null, it) }
        val again = await<PublicRoomsResponse> { directory.getPublicRooms(null, PublicRoomsParams(filter = PublicRoomsFilter("lovers")), it) }
        // A different filter, "lovers", finds the same room, now with bob counted as well: 1 + 1 =
        // 2.
        assertEquals(2, again.chunk!!.single().numJoinedMembers)
    }
}
