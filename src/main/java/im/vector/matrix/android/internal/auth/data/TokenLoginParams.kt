package im.vector.matrix.android.internal.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A model to login with a token.
 */
@JsonClass(generateAdapter = true)
internal data class TokenLoginParams(
        @Json(name = "type") override val type: String = "m.login.token",
        @Json(name = "token") val token: String
) : LoginParams
