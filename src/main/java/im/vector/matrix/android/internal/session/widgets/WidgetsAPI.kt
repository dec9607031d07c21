package im.vector.matrix.android.internal.session.widgets

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.session.openid.OpenIdToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The scalar API of an integration manager, at its rest url. */
internal interface WidgetsAPI {

    /** Exchanges an OpenID token of the homeserver for a scalar token. */
    @POST("register")
    fun register(@Body body: OpenIdToken, @Query("v") version: String?): Call<RegisterWidgetResponse>

    /** Answers when the scalar token is still good. */
    @GET("account")
    fun validateToken(@Query("scalar_token") scalarToken: String?, @Query("v") version: String?): Call<JsonDict>
}

internal data class RegisterWidgetResponse(
        @Json(name = "scalar_token") val scalarToken: String?
)
