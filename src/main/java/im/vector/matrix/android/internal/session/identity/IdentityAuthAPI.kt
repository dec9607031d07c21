package im.vector.matrix.android.internal.session.identity

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.network.NetworkConstants
import im.vector.matrix.android.internal.session.openid.OpenIdToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The identity server's API v2 that needs no token.
 */
internal interface IdentityAuthAPI {

    /** Answers when the server speaks the v2 API. */
    @GET(NetworkConstants.URI_IDENTITY_PATH_V2)
    fun ping(): Call<Unit>

    /** Exchanges an OpenID token of the homeserver for a token on the identity server. */
    @POST(NetworkConstants.URI_IDENTITY_PATH_V2 + "account/register")
    fun register(@Body openIdToken: OpenIdToken): Call<IdentityRegisterResponse>
}

internal data class IdentityRegisterResponse(
        @Json(name = "token") val token: String
)
