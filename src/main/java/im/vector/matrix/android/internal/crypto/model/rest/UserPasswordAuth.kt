package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * {
 * "session": "xxxxx",
 * "type": "m.login.password",
 * "user": "@alice:server.example",
 * "password": "##########"
 * }
 */
@JsonClass(generateAdapter = true)
data class UserPasswordAuth(
        @Json(name = "session") val session: String? = null,
        @Json(name = "type") val type: String? = "m.login.password",
        @Json(name = "user") val user: String? = null,
        @Json(name = "password") val password: String? = null
)
