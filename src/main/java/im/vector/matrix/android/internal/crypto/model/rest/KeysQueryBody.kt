package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of POST /keys/query.
 */
@JsonClass(generateAdapter = true)
data class KeysQueryBody(
        /** Milliseconds to wait for remote servers; the server's default when null. */
        @Json(name = "timeout")
        val timeout: Int? = null,

        /** The devices to get the keys of, by user id; an empty list means all the user's devices. */
        @Json(name = "device_keys")
        val deviceKeys: Map<String, List<String>>,

        /** The sync token the request is made at, when it follows a device list change. */
        @Json(name = "token")
        val token: String? = null
)
