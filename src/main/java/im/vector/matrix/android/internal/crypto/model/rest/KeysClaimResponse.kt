package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict

data class KeysClaimResponse(
        /** By user id, device id, then "algorithm:key_id": the key and its signatures. */
        @Json(name = "one_time_keys") val oneTimeKeys: Map<String, Map<String, Map<String, JsonDict>>>? = null
)
