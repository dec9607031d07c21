/*
 * Tests the room profile and member list view models. A helper sets display names on the test
 * homeserver before the accounts sign in, so members have names to sort. One test reads the room's
 * name and topic from the profile state and leaves the room. The other groups members into ADMIN
 * and USER, checks the sort order, and filters by text.
 */
package im.vector.riotx.features.roomprofile

import homeserver.User
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.roomprofile.members.RoomMemberListAction
import im.vector.riotx.features.roomprofile.members.RoomMemberListCategories
import im.vector.riotx.features.roomprofile.members.RoomMemberListViewModel_AssistedFactory
import im.vector.riotx.features.roomprofile.members.RoomMemberListViewState
import im.vector.riotx.features.roomprofile.members.RoomMemberSummaryComparator
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider
import kotlin.concurrent.withLock

class RoomProfileViewModelTest : SignedInAppTest() {

    /**
     * This creates the homeserver user if it doesn't exist yet, then sets its display name. It
     * runs under the homeserver lock, and before that user signs in.
     */
    private fun named(localpart: String, displayName: String) = homeserver.lock.withLock {
        homeserver.users.getOrPut(homeserver.userId(localpart)) { User(homeserver.userId(localpart), "secret") }.displayName = displayName
    }

    @Test
    fun profileShowsTheRoomAndLeaves() {
        val alice = signInToApp("q_alice")
        val bob = signIn("q_bob")
        val roomId = sharedRoom(alice, bob, CreateRoomParams(name = "Garden", topic = "Roses and tulips"))
        val viewModel = RoomProfileViewModel_AssistedFactory(Provider { StringProvider(app.resources) }, Provider { alice })
                .create(RoomProfileViewState(RoomProfileArgs(roomId)))

        // Waiting for two joined members makes sure the summary already includes bob's join.
        val state = awaitState(viewModel) { it.roomSummary()?.joinedMembersCount == 2 }
        assertEquals("Garden", state.roomSummary()?.displayName)
        assertEquals("Roses and tulips", state.roomSummary()?.topic)

        val events = viewModel.viewEvents.observe().test()
        viewModel.handle(RoomProfileAction.LeaveRoom)
        // OnLeaveRoomSuccess is compared by equality with the recorded events. The membership
        // change then arrives through alice's sync.
        waitUntil { events.values().contains(RoomProfileViewEvents.OnLeaveRoomSuccess) }
        waitUntil { alice.getRoomSummary(roomId)?.membership == Membership.LEAVE }
    }

    @Test
    fun membersAreGroupedByPowerAndSortedByName() {
        named("q_carol", "Carol")
        // The lower-case "dan" checks how names are sorted. It is expected before "Erin", which
        // holds only if case is ignored, since a case-sensitive order puts "E" before "d".
        named("q_dan", "dan")
        named("q_erin", "Erin")
        val carol = signInToApp("q_carol")
        val dan = signIn("q_dan").apply { startSync(true) }
        val erin = signIn("q_erin")
        val roomId = sharedRoom(carol, erin)
        // Dan is invited after the room exists. His own sync has to show the invite before he can
        // join.
        await<Unit> { carol.getRoom(roomId)!!.invite(dan.myUserId, callback = it) }
        waitUntil { dan.getRoomSummary(roomId)?.membership == Membership.INVITE }
        await<Unit> { dan.joinRoom(roomId, callback = it) }

        val viewModel = RoomMemberListViewModel_AssistedFactory(Provider { RoomMemberSummaryComparator() }, Provider { carol })
                .create(RoomMemberListViewState(RoomProfileArgs(roomId)))
        // dan shows among the invites until carol's sync brings his join
        val state = awaitState(viewModel) { state ->
            state.roomMemberSummaries()?.map { it.first } == listOf(RoomMemberListCategories.ADMIN, RoomMemberListCategories.USER)
                    && state.roomMemberSummaries()?.flatMap { it.second }?.size == 3
        }
        val groups = state.roomMemberSummaries()!!
        // Carol is the only member in the ADMIN group. Dan and Erin share the USER group.
        assertEquals(listOf("Carol"), groups[0].second.map { it.displayName })
        assertEquals(listOf("dan", "Erin"), groups[1].second.map { it.displayName })

        viewModel.handle(RoomMemberListAction.FilterMemberList("eri"))
        // "eri" matches only Erin. The test waits for both the filter and the count, so it doesn't
        // read a state from before filtering.
        val filtered = awaitState(viewModel) { it.filter == "eri" && it.roomMemberSummaries()?.flatMap { g -> g.second }?.size == 1 }
        assertEquals(listOf("Erin"), filtered.roomMemberSummaries()!!.flatMap { it.second }.map { it.displayName })
    }
}
