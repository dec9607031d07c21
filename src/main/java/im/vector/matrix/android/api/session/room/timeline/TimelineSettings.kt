package im.vector.matrix.android.api.session.room.timeline

/**
 * How a [Timeline] builds its window.
 */
data class TimelineSettings(
        /** The number of events that a window starts with. */
        val initialSize: Int,
        /** When true, only events of [allowedTypes] are shown. */
        val filterTypes: Boolean = false,
        val allowedTypes: List<String> = emptyList(),
        /** When true, redacted events are left out. */
        val filterRedacted: Boolean = false,
        /** When true, read receipts are attached to the events. */
        val buildReadReceipts: Boolean = true
)
