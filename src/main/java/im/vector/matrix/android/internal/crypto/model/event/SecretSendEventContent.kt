/*
 * Content of a secret-sending event: the request id it answers and the secret, both required and
 * non-null.
 */
package im.vector.matrix.android.internal.crypto.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SecretSendEventContent(
        @Json(name = "request_id")
        val requestId: String,

        @Json(name = "secret")
        val secretValue: String
)
