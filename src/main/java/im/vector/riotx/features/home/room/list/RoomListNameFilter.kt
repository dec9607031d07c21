package im.vector.riotx.features.home.room.list

import im.vector.matrix.android.api.session.room.model.RoomSummary
import io.reactivex.functions.Predicate
import javax.inject.Inject

/**
 * Keeps the rooms whose name contains [filter], ignoring case; every room when the filter is blank.
 */
class RoomListNameFilter @Inject constructor() : Predicate<RoomSummary> {

    var filter: String = ""

    override fun test(roomSummary: RoomSummary): Boolean {
        if (filter.isBlank()) {
            return true
        }
        return roomSummary.displayName.contains(filter.trim(), ignoreCase = true)
    }
}
