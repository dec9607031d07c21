package im.vector.matrix.android.internal.session.room.timeline

import im.vector.matrix.android.api.session.events.model.Event

/** A page of a room's events with the tokens at its two ends, as /messages and /context give them. */
internal interface TokenChunkEvent {
    val start: String?
    val end: String?
    val events: List<Event>
    val stateEvents: List<Event>
}
