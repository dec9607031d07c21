package im.vector.matrix.android.internal.session.openid

import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface OpenIdAPI {

    /**
     * Gets a token that proves to a third party (an identity server, an integration manager) who the user is.
     * The body is an empty object.
     */
    @POST(NetworkConstants.URI_API_PREFIX_PATH_R0 + "user/{userId}/openid/request_token")
    fun openIdToken(@Path("userId") userId: String, @Body body: Map<String, String> = emptyMap()): Call<OpenIdToken>
}
