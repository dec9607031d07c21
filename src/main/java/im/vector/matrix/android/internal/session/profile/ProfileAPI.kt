package im.vector.matrix.android.internal.session.profile

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ProfileAPI {

    /** The profile of a user: displayname, avatar_url. */
    @GET(NetworkConstants.URI_API_PREFIX_PATH_R0 + "profile/{userId}")
    fun getProfile(@Path("userId") userId: String): Call<JsonDict>

    /** The third-party ids of the user. */
    @GET(NetworkConstants.URI_API_PREFIX_PATH_R0 + "account/3pid")
    fun getThreePIDs(): Call<AccountThreePidsResponse>

    /** Binds a validated third-party id to the user on the identity server. */
    @POST(NetworkConstants.URI_API_PREFIX_PATH_R0 + "account/3pid/bind")
    fun bindThreePid(@Body body: BindThreePidBody): Call<Unit>

    /** Ends the binding of a third-party id on the identity server. */
    @POST(NetworkConstants.URI_API_PREFIX_PATH_R0 + "account/3pid/unbind")
    fun unbindThreePid(@Body body: UnbindThreePidBody): Call<UnbindThreePidResponse>
}

internal data class AccountThreePidsResponse(
        @Json(name = "threepids") val threePids: List<ThirdPartyIdentifier>? = null
)

internal data class ThirdPartyIdentifier(
        @Json(name = "medium") val medium: String? = null,
        @Json(name = "address") val address: String? = null,
        @Json(name = "validated_at") val validatedAt: Long? = null,
        @Json(name = "added_at") val addedAt: Long? = null
)

internal data class BindThreePidBody(
        @Json(name = "client_secret") val clientSecret: String,
        @Json(name = "id_server") val identityServerUrlWithoutProtocol: String,
        @Json(name = "id_access_token") val identityServerAccessToken: String,
        @Json(name = "sid") val sid: String
)

internal data class UnbindThreePidBody(
        @Json(name = "id_server") val identityServerUrlWithoutProtocol: String?,
        @Json(name = "medium") val medium: String,
        @Json(name = "address") val address: String
)

internal data class UnbindThreePidResponse(
        // "success" when the identity server ended the binding, "no-support" when it could not be asked
        @Json(name = "id_server_unbind_result") val idServerUnbindResult: String? = null
) {
    fun isSuccess() = idServerUnbindResult == "success"
}
