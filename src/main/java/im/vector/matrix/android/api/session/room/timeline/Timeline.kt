package im.vector.matrix.android.api.session.room.timeline

/**
 * A room's timeline, built from the store: a window of events around the live end or around one event, which grows
 * by paginating backwards (older events) or forwards (newer events). Listeners get the whole window after each change.
 * Call [start] before use and [dispose] after.
 */
interface Timeline {

    val timelineID: String

    val initialEventId: String?

    fun addListener(listener: Listener): Boolean

    fun removeListener(listener: Listener): Boolean

    fun removeAllListeners()

    fun start()

    fun dispose()

    /** Restarts the window at the live end. */
    fun restartWithEventId(eventId: String?)

    /** True when the window can still grow in [direction], from the store or the homeserver. */
    fun hasMoreToLoad(direction: Direction): Boolean

    /** Grows the window by [count] events in [direction]; missing events are fetched from the homeserver. */
    fun paginate(direction: Direction, count: Int)

    /** The event of the window with this id, if it is in it. */
    fun getTimelineEventWithId(eventId: String?): TimelineEvent?

    interface Listener {
        /** The events of the window, newest first. */
        fun onTimelineUpdated(snapshot: List<TimelineEvent>)

        fun onTimelineFailure(throwable: Throwable)
    }

    enum class Direction {
        /** Newer events. */
        FORWARDS,
        /** Older events. */
        BACKWARDS
    }
}
