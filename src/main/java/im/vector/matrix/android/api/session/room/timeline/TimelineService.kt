package im.vector.matrix.android.api.session.room.timeline

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.util.Optional

/**
 * The timelines of a room.
 */
interface TimelineService {

    /**
     * A timeline at the live end ([eventId] null) or around the event [eventId], fetched through its context if the
     * store doesn't hold it.
     */
    fun createTimeline(eventId: String?, settings: TimelineSettings): Timeline

    /** The event of the room's store with this id, if it holds it. */
    fun getTimeLineEvent(eventId: String): TimelineEvent?

    fun getTimeLineEventLive(eventId: String): LiveData<Optional<TimelineEvent>>
}
