package im.vector.matrix.android.api.session.room.uploads

import im.vector.matrix.android.api.session.events.model.Event

data class GetUploadsResult(
        // The events that carry a file
        val uploadEvents: List<Event>,
        // The token to get the older ones
        val nextToken: String,
        // False when the start of the room was reached
        val hasMore: Boolean
)
