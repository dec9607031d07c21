package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json

data class SignatureUploadResponse(
        /** The signatures the server refused, by user id then key or device id. */
        @Json(name = "failures") val failures: Map<String, Map<String, Any>>? = null
)
