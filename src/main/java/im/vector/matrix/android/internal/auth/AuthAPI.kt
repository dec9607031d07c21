package im.vector.matrix.android.internal.auth

import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.auth.data.LoginFlowResponse
import im.vector.matrix.android.internal.auth.data.PasswordLoginParams
import im.vector.matrix.android.internal.auth.data.TokenLoginParams
import im.vector.matrix.android.internal.auth.login.ResetPasswordMailConfirmed
import im.vector.matrix.android.internal.auth.registration.AddThreePidRegistrationParams
import im.vector.matrix.android.internal.auth.registration.AddThreePidRegistrationResponse
import im.vector.matrix.android.internal.auth.registration.RegistrationParams
import im.vector.matrix.android.internal.auth.registration.SuccessResult
import im.vector.matrix.android.internal.auth.registration.ValidationCodeBody
import im.vector.matrix.android.internal.auth.version.Versions
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The homeserver's endpoints that need no access token, relative to the homeserver url.
 */
internal interface AuthAPI {

    /** The discovery information, relative to the domain of a Matrix id. */
    @GET(".well-known/matrix/client")
    fun getWellKnown(): Call<JsonDict>

    @GET("_matrix/client/versions")
    fun versions(): Call<Versions>

    @GET("_matrix/client/r0/login")
    fun getLoginFlows(): Call<LoginFlowResponse>

    @POST("_matrix/client/r0/login")
    fun login(@Body loginParams: PasswordLoginParams): Call<Credentials>

    @POST("_matrix/client/r0/login")
    fun login(@Body loginParams: TokenLoginParams): Call<Credentials>

    /**
     * Registers an account, one stage of user-interactive authentication at a time.
     */
    @POST("_matrix/client/r0/register")
    fun register(@Body registrationParams: RegistrationParams): Call<Credentials>

    /**
     * Asks for a validation code for an email address or a phone number: [threePid] is "email" or "msisdn".
     */
    @POST("_matrix/client/r0/register/{threePid}/requestToken")
    fun add3Pid(@Path("threePid") threePid: String, @Body params: AddThreePidRegistrationParams): Call<AddThreePidRegistrationResponse>

    /** Sends a validation code back, to the url that the homeserver gave. */
    @POST
    fun validate3Pid(@Url url: String, @Body body: ValidationCodeBody): Call<SuccessResult>

    @POST("_matrix/client/r0/account/password/email/requestToken")
    fun resetPassword(@Body params: AddThreePidRegistrationParams): Call<AddThreePidRegistrationResponse>

    @POST("_matrix/client/r0/account/password")
    fun resetPasswordMailConfirmed(@Body params: ResetPasswordMailConfirmed): Call<Unit>
}
