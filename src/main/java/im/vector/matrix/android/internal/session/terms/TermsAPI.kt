package im.vector.matrix.android.internal.session.terms

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.network.HttpHeaders
import im.vector.matrix.android.internal.session.identity.IdentityRegisterResponse
import im.vector.matrix.android.internal.session.openid.OpenIdToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/** The terms API of identity servers and integration managers, at the full urls that the service gives. */
internal interface TermsAPI {

    @GET
    fun getTerms(@Url url: String): Call<TermsResponse>

    /** Registers with the service, with an OpenID token of the homeserver. */
    @POST
    fun register(@Url url: String, @Body body: OpenIdToken): Call<IdentityRegisterResponse>

    @POST
    fun agreeToTerms(@Url url: String, @Body params: AcceptTermsBody, @Header(HttpHeaders.Authorization) token: String): Call<Unit>
}

internal data class TermsResponse(
        // Policy name -> {"version": ..., language -> {"name": ..., "url": ...}}
        @Json(name = "policies") val policies: JsonDict? = null
)

internal data class AcceptTermsBody(
        @Json(name = "user_accepts") val acceptedTermUrls: List<String>
)
