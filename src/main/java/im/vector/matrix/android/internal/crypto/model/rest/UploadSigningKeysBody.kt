package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of POST /keys/device_signing/upload.
 */
@JsonClass(generateAdapter = true)
data class UploadSigningKeysBody(
        @Json(name = "master_key")
        val masterKey: RestKeyInfo? = null,

        @Json(name = "self_signing_key")
        val selfSigningKey: RestKeyInfo? = null,

        @Json(name = "user_signing_key")
        val userSigningKey: RestKeyInfo? = null,

        /** User-interactive authentication, when the server asks for it. */
        @Json(name = "auth")
        val auth: UserPasswordAuth? = null
)
