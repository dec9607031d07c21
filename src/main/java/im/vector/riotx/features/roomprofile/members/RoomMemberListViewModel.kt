/*
 * Keeps the room's member list current for the screen, grouped by power level and narrowed by the
 * search term. It watches the room summary and the power-levels state event, and it asks the room
 * to load its members. Each of these, and each new filter, rebuilds the whole list from the room's
 * members. The latest power levels sit in a field that every rebuild reads. Both observers are
 * registered forever in init and are removed in onCleared.
 */
package im.vector.riotx.features.roomprofile.members

import androidx.lifecycle.Observer
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.PowerLevelsContent
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.util.Optional
import im.vector.riotx.core.platform.VectorViewModel

class RoomMemberListViewModel @AssistedInject constructor(@Assisted initialState: RoomMemberListViewState,
                                                          private val roomMemberSummaryComparator: RoomMemberSummaryComparator,
                                                          private val session: Session)
    : VectorViewModel<RoomMemberListViewState, RoomMemberListAction, RoomMemberListViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RoomMemberListViewState): RoomMemberListViewModel
    }

    companion object : MvRxViewModelFactory<RoomMemberListViewModel, RoomMemberListViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: RoomMemberListViewState): RoomMemberListViewModel? {
            val fragment: RoomMemberListFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.roomMemberListViewModelFactory.create(state)
        }
    }

    /**
     * The room must exist in the session; otherwise construction fails.
     */
    private val room = session.getRoom(initialState.roomId)!!
    private val roomSummaryLive = room.getRoomSummaryLive()
    private val powerLevelsLive = room.getStateEventLive(EventType.STATE_ROOM_POWER_LEVELS)
    /**
     * Written by the power-levels observer and read by every rebuild; while it is null,
     * buildRoomMemberSummaries uses a default content.
     */
    private var powerLevels: PowerLevelsContent? = null

    // A change of the summary (its member counts) or of the power levels lists the members again
    private val roomSummaryObserver = Observer<Optional<RoomSummary>> { summary ->
        summary.getOrNull()?.let { setState { copy(roomSummary = Success(it)) } }
        refreshMembers()
    }
    private val powerLevelsObserver = Observer<Optional<Event>> { event ->
        powerLevels = event.getOrNull()?.content.toModel()
        refreshMembers()
    }

    init {
        // observeForever ties the observers to no lifecycle, so they stay registered until
        // onCleared removes them.
        roomSummaryLive.observeForever(roomSummaryObserver)
        powerLevelsLive.observeForever(powerLevelsObserver)
        // The list is refreshed once the members are loaded. A failure reaches the screen as a
        // one-time event and leaves the list as it was.
        room.loadRoomMembersIfNeeded(object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) = refreshMembers()

            override fun onFailure(failure: Throwable) {
                _viewEvents.post(RoomMemberListViewEvents.Failure(failure))
            }
        })
    }

    override fun onCleared() {
        roomSummaryLive.removeObserver(roomSummaryObserver)
        powerLevelsLive.removeObserver(powerLevelsObserver)
        super.onCleared()
    }

    override fun handle(action: RoomMemberListAction) {
        when (action) {
            is RoomMemberListAction.FilterMemberList -> {
                // The filter is stored first, since refreshMembers reads it back from the state.
                setState { copy(filter = action.searchTerm) }
                refreshMembers()
            }
        }
    }

    /**
     * Keeps only joined and invited members that match the filter, then groups them; members with
     * any other membership never show.
     */
    private fun refreshMembers() = withState { state ->
        val members = room.getRoomMembers()
                .filter { it.membership == Membership.JOIN || it.membership == Membership.INVITE }
                .filter { it.matches(state.filter) }
        setState { copy(roomMemberSummaries = Success(buildRoomMemberSummaries(members))) }
    }

    /**
     * A blank filter matches everyone. Otherwise the term must appear, ignoring case, in the
     * display name or the user id. For example, "ali" matches a member shown as "Alice" and also
     * any user id containing "ali".
     */
    private fun RoomMemberSummary.matches(filter: String): Boolean {
        return filter.isBlank()
                || displayName?.contains(filter, ignoreCase = true) == true
                || userId.contains(filter, ignoreCase = true)
    }

    private fun buildRoomMemberSummaries(members: List<RoomMemberSummary>): RoomMemberSummaries {
        // Without a power-levels event, a default content supplies the levels.
        val levels = powerLevels ?: PowerLevelsContent()
        // groupBy leaves out categories with no members. Each group is then sorted by the
        // comparator, and the groups are put in enum order: ADMIN, MODERATOR, CUSTOM, INVITE,
        // USER.
        return members
                .groupBy { member ->
                    val level = levels.users[member.userId] ?: levels.usersDefault
                    // Invitees go in INVITE whatever their level, and the others are placed by
                    // level. With usersDefault 0, level 100 is ADMIN, 50 is MODERATOR, 30 is
                    // CUSTOM and 0 is USER.
                    when {
                        member.membership == Membership.INVITE -> RoomMemberListCategories.INVITE
                        level >= 100                           -> RoomMemberListCategories.ADMIN
                        level >= 50                            -> RoomMemberListCategories.MODERATOR
                        level > levels.usersDefault            -> RoomMemberListCategories.CUSTOM
                        else                                   -> RoomMemberListCategories.USER
                    }
                }
                .map { (category, categoryMembers) -> category to categoryMembers.sortedWith(roomMemberSummaryComparator) }
                .sortedBy { it.first.ordinal }
    }
}
