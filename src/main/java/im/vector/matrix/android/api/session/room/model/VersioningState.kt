package im.vector.matrix.android.api.session.room.model

/** Whether a room was replaced by a newer version (m.room.tombstone), and whether the user joined the new one. */
enum class VersioningState {
    NONE,
    UPGRADED_ROOM_NOT_JOINED,
    UPGRADED_ROOM_JOINED
}
