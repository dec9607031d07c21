/*
 * Holds the JSON fields of a room key: algorithm, room, session id and session key, plus
 * chain_index, which is typed Any? so any JSON value is accepted; every field defaults to null.
 */
package im.vector.matrix.android.internal.crypto.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RoomKeyContent(
        @Json(name = "algorithm")
        val algorithm: String? = null,

        @Json(name = "room_id")
        val roomId: String? = null,

        @Json(name = "session_id")
        val sessionId: String? = null,

        @Json(name = "session_key")
        val sessionKey: String? = null,

        @Json(name = "chain_index")
        val chainIndex: Any? = null
)
