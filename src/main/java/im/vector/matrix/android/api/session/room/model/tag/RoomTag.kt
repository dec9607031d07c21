package im.vector.matrix.android.api.session.room.model.tag

/**
 * A tag of a room, with its optional order (0 to 1) among the rooms that have the tag.
 */
data class RoomTag(
        val name: String,
        val order: Double?
) {

    companion object {
        const val ROOM_TAG_FAVOURITE = "m.favourite"
        const val ROOM_TAG_LOW_PRIORITY = "m.lowpriority"
        const val ROOM_TAG_SERVER_NOTICE = "m.server_notice"
    }
}
