/*
 * Holds what a room list shows and what is pending on it: the loaded rooms, the name filter, the
 * rooms grouped by category, the invitations being joined or rejected and those that failed, and
 * the collapsed categories. The state is immutable, so toggling a category returns a copy, which
 * lets MvRx see a new state.
 */
package im.vector.riotx.features.home.room.list

import androidx.annotation.StringRes
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.R

data class RoomListViewState(
        val displayMode: RoomListDisplayMode,
        val asyncRooms: Async<List<RoomSummary>> = Uninitialized,
        val roomFilter: String = "",
        val asyncFilteredRooms: Async<RoomSummaries> = Uninitialized,
        val joiningRoomsIds: Set<String> = emptySet(),
        val joiningErrorRoomsIds: Set<String> = emptySet(),
        val rejectingRoomsIds: Set<String> = emptySet(),
        val rejectingErrorRoomsIds: Set<String> = emptySet(),
        val collapsedCategories: Set<RoomCategory> = emptySet()
) : MvRxState {

    /**
     * Built from the list's arguments. Every other field starts at its default, so the rooms are
     * Uninitialized and no category is collapsed.
     */
    constructor(args: RoomListParams) : this(displayMode = args.displayMode)

    fun isCategoryExpanded(roomCategory: RoomCategory) = roomCategory !in collapsedCategories

    fun toggle(roomCategory: RoomCategory): RoomListViewState {
        // Adds the category to the collapsed set if it was expanded, and removes it otherwise. For
        // example, toggling FAVOURITE twice gives back the original set.
        return copy(collapsedCategories = if (isCategoryExpanded(roomCategory)) collapsedCategories + roomCategory else collapsedCategories - roomCategory)
    }
}

/** The rooms of a list by category, in the order in which the list shows the categories. */
typealias RoomSummaries = LinkedHashMap<RoomCategory, List<RoomSummary>>

enum class RoomCategory(@StringRes val titleRes: Int) {
    INVITE(R.string.invitations_header),
    FAVOURITE(R.string.bottom_action_favourites),
    DIRECT(R.string.bottom_action_people_x),
    GROUP(R.string.bottom_action_rooms),
    LOW_PRIORITY(R.string.low_priority_header),
    SERVER_NOTICE(R.string.system_alerts_header)
}
