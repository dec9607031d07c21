/*
 * Picks users through the user directory view model and hands the selection to two other screens.
 * One test searches the directory for a user and selects him. The direct room view model then
 * creates a room with him: the creator must see the room as direct, and once he syncs he must hold
 * an invite. The other test excludes a room's members from the known users, selects one known user
 * and one found by search, and has the invite view model invite both. Each of them must then hold
 * an invite. Two helpers build the directory view model and run a search followed by a selection.
 */
package im.vector.riotx.features.userdirectory

import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.user.model.User
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.createdirect.CreateDirectRoomAction
import im.vector.riotx.features.createdirect.CreateDirectRoomViewModel_AssistedFactory
import im.vector.riotx.features.createdirect.CreateDirectRoomViewState
import im.vector.riotx.features.invite.InviteUsersToRoomAction
import im.vector.riotx.features.invite.InviteUsersToRoomViewEvents
import im.vector.riotx.features.invite.InviteUsersToRoomViewModel_AssistedFactory
import im.vector.riotx.features.invite.InviteUsersToRoomViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider

class UserDirectoryViewModelTest : SignedInAppTest() {

    /**
     * excludedUserIds only goes into the initial state; the first test leaves it null.
     */
    private fun userDirectory(session: Session, excludedUserIds: Set<String>? = null) =
            UserDirectoryViewModel_AssistedFactory(Provider { session }).create(UserDirectoryViewState(excludedUserIds = excludedUserIds))

    /** Searches the homeserver's directory for [term] and picks the one user found. */
    private fun pickFromDirectory(viewModel: UserDirectoryViewModel, term: String): User {
        viewModel.handle(UserDirectoryAction.SearchDirectoryUsers(term))
        // Matching the term keeps an earlier search's result from being taken, and single fails
        // unless exactly one user was found.
        val user = awaitState(viewModel) { it.directorySearchTerm == term && it.directoryUsers is Success }.directoryUsers()!!.single()
        // The selection is not awaited here; callers wait on selectedUsers themselves.
        viewModel.handle(UserDirectoryAction.SelectUser(user))
        return user
    }

    @Test
    fun aDirectRoomIsCreatedWithAUserFoundInTheDirectory() {
        val frank = signIn("p_frank")
        val erin = signInToApp("p_erin")
        val directory = userDirectory(erin)
        assertEquals(frank.myUserId, pickFromDirectory(directory, "p_frank").userId)
        // The selection is read from state only after it has landed there.
        val selected = awaitState(directory) { it.selectedUsers.isNotEmpty() }.selectedUsers

        val viewModel = CreateDirectRoomViewModel_AssistedFactory(Provider { erin }).create(CreateDirectRoomViewState())
        viewModel.handle(CreateDirectRoomAction.CreateRoomAndInviteSelectedUsers(selected))
        // Once it is a Success, createAndInviteState holds the new room's ID.
        val roomId = awaitState(viewModel) { it.createAndInviteState is Success }.createAndInviteState()!!

        waitUntil { erin.getRoomSummary(roomId)?.isDirect == true }
        // frank's sync is started here, after the room exists, and then his invite is awaited.
        frank.startSync(true)
        waitUntil { frank.getRoomSummary(roomId)?.membership == Membership.INVITE }
    }

    @Test
    fun usersPickedInTheInviteScreenReceiveTheInvitation() {
        val grace = signInToApp("p_grace")
        val heidi = signIn("p_heidi")
        val ivan = signIn("p_ivan")
        // The shared room is there so that heidi can appear among grace's known users; the new
        // room below holds only grace.
        sharedRoom(grace, heidi)
        val roomId = await<String> { grace.createRoom(CreateRoomParams(name = "P invites"), it) }
        // The room must be in grace's store before its members can be read for the exclusion.
        waitUntil { grace.getRoom(roomId) != null }

        // the known users leave out the members of the room
        val directory = userDirectory(grace, excludedUserIds = grace.getRoom(roomId)!!.getRoomMembers().map { it.userId }.toSet())
        val known = awaitState(directory) { state -> state.knownUsers()?.any { it.userId == heidi.myUserId } == true }.knownUsers()!!
        // grace is a member of the new room, so the exclusion must leave her out.
        assertTrue(known.none { it.userId == grace.myUserId })
        directory.handle(UserDirectoryAction.SelectUser(known.single { it.userId == heidi.myUserId }))
        // ivan is in no room with grace here, so he is picked by search.
        pickFromDirectory(directory, "p_ivan")
        // The wait is for both picks, heidi's and ivan's, before anyone is invited.
        val selected = awaitState(directory) { it.selectedUsers.size == 2 }.selectedUsers

        val viewModel = InviteUsersToRoomViewModel_AssistedFactory(Provider { grace }, Provider { StringProvider(app.resources) })
                .create(InviteUsersToRoomViewState(roomId))
        val events = mutableListOf<InviteUsersToRoomViewEvents>()
        viewModel.viewEvents.observe().subscribe { events += it }
        viewModel.handle(InviteUsersToRoomAction.InviteSelectedUsers(selected))
        waitUntil { events.any { it is InviteUsersToRoomViewEvents.Success } }

        // ivan's sync is started here; afterwards both users must show the room as an invite.
        ivan.startSync(true)
        waitUntil { heidi.getRoomSummary(roomId)?.membership == Membership.INVITE && ivan.getRoomSummary(roomId)?.membership == Membership.INVITE }
    }
}
