/*
 * Holds a hangup event's call id and version, read from the JSON keys call_id and version.
 */
package im.vector.matrix.android.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallHangupContent(
        @Json(name = "call_id")
        val callId: String,
        @Json(name = "version")
        val version: Int
)
