package im.vector.matrix.android.api.session.room.model.relation

import com.squareup.moshi.Json

/**
 * The m.relates_to part of an event content: how, and to which event, it relates.
 */
data class RelationDefaultContent(
        /**
         * The relation type, such as m.reference, m.replace or m.annotation.
         */
        @Json(name = "rel_type") val type: String?,
        @Json(name = "event_id") val eventId: String?
)
