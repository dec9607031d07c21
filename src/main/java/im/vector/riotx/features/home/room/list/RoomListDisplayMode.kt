package im.vector.riotx.features.home.room.list

import androidx.annotation.StringRes
import im.vector.riotx.R

/**
 * Which rooms a room list shows: all of them (home), the direct chats (people), the other rooms (rooms),
 * the joined rooms to share something to (share), or the joined rooms found by name (filtered).
 */
enum class RoomListDisplayMode(@StringRes val titleRes: Int) {
    HOME(R.string.bottom_action_home),
    PEOPLE(R.string.bottom_action_people_x),
    ROOMS(R.string.bottom_action_rooms),
    SHARE(R.string.room_list_sharing_header),
    FILTERED(R.string.room_list_filtered_header)
}
