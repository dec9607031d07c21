package im.vector.matrix.android.internal.session.room.timeline

/** The direction of a /messages request. */
internal enum class PaginationDirection(val value: String) {
    /** Newer events. */
    FORWARDS("f"),
    /** Older events. */
    BACKWARDS("b")
}
