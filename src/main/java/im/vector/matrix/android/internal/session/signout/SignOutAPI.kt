package im.vector.matrix.android.internal.session.signout

import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.internal.auth.data.PasswordLoginParams
import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SignOutAPI {

    /** Signs in again on the same device, after a soft logout. */
    @POST(NetworkConstants.URI_API_PREFIX_PATH_R0 + "login")
    fun loginAgain(@Body loginParams: PasswordLoginParams): Call<Credentials>

    /** Ends the access token, and the device. */
    @POST(NetworkConstants.URI_API_PREFIX_PATH_R0 + "logout")
    fun signOut(): Call<Unit>
}
