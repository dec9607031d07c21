package im.vector.matrix.android.api.session.events.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.internal.di.MoshiProvider

/**
 * An event as the homeserver sends it, in a room timeline, a room state or to a device.
 */
@JsonClass(generateAdapter = true)
data class Event(
        @Json(name = "type") val type: String,
        @Json(name = "event_id") val eventId: String? = null,
        @Json(name = "content") val content: Content? = null,
        @Json(name = "prev_content") val prevContent: Content? = null,
        @Json(name = "origin_server_ts") val originServerTs: Long? = null,
        @Json(name = "sender") val senderId: String? = null,
        @Json(name = "state_key") val stateKey: String? = null,
        @Json(name = "room_id") val roomId: String? = null,
        @Json(name = "unsigned") val unsignedData: UnsignedData? = null,
        @Json(name = "redacts") val redacts: String? = null
) {
    /**
     * A state event always has a state key, possibly empty.
     */
    fun isStateEvent(): Boolean = stateKey != null
}

/**
 * Reads a content as the model [T]; null when it is absent or does not fit.
 */
inline fun <reified T> Content?.toModel(): T? {
    this ?: return null
    return try {
        MoshiProvider.providesMoshi().adapter(T::class.java).fromJsonValue(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Writes a model as a content.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> T.toContent(): Content {
    return MoshiProvider.providesMoshi().adapter(T::class.java).toJsonValue(this) as Content
}
