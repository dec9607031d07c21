package im.vector.matrix.android.internal.session.room.timeline

import com.squareup.moshi.Json
import im.vector.matrix.android.api.session.events.model.Event

/** An event and the events around it, as /context gives them. */
internal data class EventContextResponse(
        @Json(name = "event") val event: Event,
        @Json(name = "start") override val start: String? = null,
        @Json(name = "events_before") val eventsBefore: List<Event> = emptyList(),
        @Json(name = "events_after") val eventsAfter: List<Event> = emptyList(),
        @Json(name = "end") override val end: String? = null,
        @Json(name = "state") override val stateEvents: List<Event> = emptyList()
) : TokenChunkEvent {

    /** The events, oldest first, as a forward page would give them. */
    override val events: List<Event>
        get() = eventsBefore.reversed() + listOf(event) + eventsAfter
}
