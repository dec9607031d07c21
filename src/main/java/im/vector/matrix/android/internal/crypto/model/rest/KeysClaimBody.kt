package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json

data class KeysClaimBody(
        @Json(name = "timeout") val timeout: Int? = null,
        /** The algorithm of the key to claim, by user id then device id. */
        @Json(name = "one_time_keys") val oneTimeKeys: Map<String, Map<String, String>>
)
