package im.vector.matrix.android.internal.session.identity

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The identity server's API v2 that needs the session's token on it.
 */
internal interface IdentityAPI {

    /** Ends the token. */
    @POST(NetworkConstants.URI_IDENTITY_PATH_V2 + "account/logout")
    fun logout(): Call<Unit>

    /** How the server wants the lookups hashed. */
    @GET(NetworkConstants.URI_IDENTITY_PATH_V2 + "hash_details")
    fun hashDetails(): Call<IdentityHashDetailResponse>

    /** Which of the hashed third-party ids the server knows, with their Matrix ids. */
    @POST(NetworkConstants.URI_IDENTITY_PATH_V2 + "lookup")
    fun lookup(@Body body: IdentityLookUpParams): Call<IdentityLookUpResponse>

    /** Mails a validation token to an email address, to bind it. */
    @POST(NetworkConstants.URI_IDENTITY_PATH_V2 + "validate/email/requestToken")
    fun requestTokenToBindEmail(@Body body: IdentityRequestTokenForEmailBody): Call<IdentityRequestTokenResponse>

    /** Submits the validation token that the address received. */
    @POST(NetworkConstants.URI_IDENTITY_PATH_V2 + "validate/email/submitToken")
    fun submitToken(@Body body: IdentityRequestOwnershipParams): Call<SuccessResult>
}

internal data class IdentityHashDetailResponse(
        @Json(name = "lookup_pepper") val pepper: String,
        @Json(name = "algorithms") val algorithms: List<String>
)

internal data class IdentityLookUpParams(
        @Json(name = "addresses") val hashedAddresses: List<String>,
        @Json(name = "algorithm") val algorithm: String,
        @Json(name = "pepper") val pepper: String
)

internal data class IdentityLookUpResponse(
        // Hashed address -> Matrix id
        @Json(name = "mappings") val mappings: Map<String, String>
)

internal data class IdentityRequestTokenForEmailBody(
        @Json(name = "client_secret") val clientSecret: String,
        @Json(name = "send_attempt") val sendAttempt: Int,
        @Json(name = "email") val email: String
)

internal data class IdentityRequestTokenResponse(
        @Json(name = "sid") val sid: String
)

internal data class IdentityRequestOwnershipParams(
        @Json(name = "client_secret") val clientSecret: String,
        @Json(name = "sid") val sid: String,
        @Json(name = "token") val token: String
)

internal data class SuccessResult(
        @Json(name = "success") val success: Boolean
)
