package im.vector.matrix.android.api.session.room.notification

/** How the user is notified of a room's messages, set through push rules named after the room. */
enum class RoomNotificationState {
    ALL_MESSAGES_NOISY,
    ALL_MESSAGES,
    MENTIONS_ONLY,
    MUTE
}
