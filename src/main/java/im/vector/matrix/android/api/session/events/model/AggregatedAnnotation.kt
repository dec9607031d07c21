package im.vector.matrix.android.api.session.events.model

import com.squareup.moshi.Json

/**
 * The aggregated annotations (such as reactions) of an event; each chunk entry gives a type, a key and a count.
 */
data class AggregatedAnnotation(
        @Json(name = "limited") override val limited: Boolean? = false,
        @Json(name = "count") override val count: Int? = 0,
        @Json(name = "chunk") val chunk: List<Map<String, Any>>? = null
) : UnsignedRelationInfo
