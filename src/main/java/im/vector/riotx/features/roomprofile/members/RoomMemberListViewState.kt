/*
 * Holds the member list screen's state: the room id, its summary, the grouped members once built,
 * and the search term, which is empty when everyone is shown.
 */
package im.vector.riotx.features.roomprofile.members

import androidx.annotation.StringRes
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.room.model.RoomMemberSummary
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.R
import im.vector.riotx.features.roomprofile.RoomProfileArgs

data class RoomMemberListViewState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val roomMemberSummaries: Async<RoomMemberSummaries> = Uninitialized,
        val filter: String = ""
) : MvRxState {

    /**
     * Only the room id comes from the screen's arguments.
     */
    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)
}

/**
 * The room's members, each group under its category, in the categories' order.
 */
typealias RoomMemberSummaries = List<Pair<RoomMemberListCategories, List<RoomMemberSummary>>>

/**
 * Declaration order sets the order of the groups on screen, since the view model sorts them by
 * ordinal; each entry carries its header title.
 */
enum class RoomMemberListCategories(@StringRes val titleRes: Int) {
    ADMIN(R.string.room_member_power_level_admins),
    MODERATOR(R.string.room_member_power_level_moderators),
    CUSTOM(R.string.room_member_power_level_custom),
    INVITE(R.string.room_member_power_level_invites),
    USER(R.string.room_member_power_level_users)
}
