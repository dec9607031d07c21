/*
 * Tests two room directory view models against real sessions. The create room view model is driven
 * action by action and must produce rooms whose join rule and directory listing follow the flags
 * it was given. The directory view model must find a public room by a text filter and then join
 * it. Results are read from view state once the async request there is Success.
 */
package im.vector.riotx.features.roomdirectory

import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.RoomDirectoryVisibility
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsFilter
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsResponse
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomAction
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomViewModel_AssistedFactory
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import javax.inject.Provider

class RoomDirectoryViewModelTest : SignedInAppTest() {

    @Test
    fun roomsCreatedFromTheViewModelHaveTheNameAndVisibilityGiven() {
        val alice = signInToApp("p_alice")
        val factory = CreateRoomViewModel_AssistedFactory(Provider { alice })

        // A fresh view model is made for each room, so nothing set for an earlier room carries
        // over. Create comes last, so the request uses the name and flags set just before it.
        fun create(name: String, isPublic: Boolean, inDirectory: Boolean): String {
            val viewModel = factory.create(CreateRoomViewState())
            viewModel.handle(CreateRoomAction.SetName(name))
            viewModel.handle(CreateRoomAction.SetIsPublic(isPublic))
            viewModel.handle(CreateRoomAction.SetIsInRoomDirectory(inDirectory))
            viewModel.handle(CreateRoomAction.Create)
            // Calling the Success request gives its value, which is the new room's id.
            val roomId = awaitState(viewModel) { it.asyncCreateRoomRequest is Success }.asyncCreateRoomRequest()!!
            // the screen opens the room at once: it is there
            assertNotNull(alice.getRoom(roomId))
            // The display name arrives through sync, so the test polls for it instead of checking
            // it at once.
            waitUntil { alice.getRoomSummary(roomId)?.displayName == name }
            return roomId
        }

        val open = create("P open garden", isPublic = true, inDirectory = true)
        val closed = create("P closed garden", isPublic = false, inDirectory = false)

        // isPublic = true gives the "public" join rule. false gives "invite".
        assertEquals("public", alice.getRoom(open)!!.getStateEvent(EventType.STATE_ROOM_JOIN_RULES)?.content?.get("join_rule"))
        assertEquals("invite", alice.getRoom(closed)!!.getStateEvent(EventType.STATE_ROOM_JOIN_RULES)?.content?.get("join_rule"))
        // Both room names contain "garden". Only the room created with inDirectory = true may
        // appear in the directory results.
        val listed = await<PublicRoomsResponse> { alice.getPublicRooms(null, PublicRoomsParams(filter = PublicRoomsFilter("garden")), it) }
        assertEquals(listOf(open), listed.chunk.orEmpty().map { it.roomId })
    }

    @Test
    fun publicRoomsAreSearchedAndOneIsJoined() {
        // This session is not the app's. Its sync is started directly, and it creates the two
        // public rooms that the app's user later searches.
        val alice = signIn("p_carol").apply { startSync(true) }
        val lovers = await<String> { alice.createRoom(CreateRoomParams(name = "P Kotlin lovers", visibility = RoomDirectoryVisibility.PUBLIC), it) }
        await<String> { alice.createRoom(CreateRoomParams(name = "P Java corner", visibility = RoomDirectoryVisibility.PUBLIC), it) }
        val bob = signInToApp("p_dave")
        val viewModel = RoomDirectoryViewModel_AssistedFactory(Provider { bob }).create(PublicRoomsViewState())

        viewModel.handle(RoomDirectoryAction.FilterWith("kotlin"))
        // The test waits for both the filter and Success, so the list belongs to the "kotlin"
        // query. "P Java corner" must not be in it.
        val found = awaitState(viewModel) { it.currentFilter == "kotlin" && it.asyncPublicRoomsRequest is Success }.publicRooms
        assertEquals(listOf("P Kotlin lovers"), found.map { it.name })

        viewModel.handle(RoomDirectoryAction.JoinRoom(found.single()))
        // After the join completes, the joining set must be empty again, so the room id does not
        // stay there once the room is joined.
        val state = awaitState(viewModel) { it.joinState(lovers) == JoinState.JOINED }
        assertEquals(emptySet<String>(), state.joiningRoomsIds)
    }
}
