package im.vector.matrix.android.internal.session.account

import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AccountAPI {

    /** Changes the password, with the current one as the user-interactive auth. */
    @POST(NetworkConstants.URI_API_PREFIX_PATH_R0 + "account/password")
    fun changePassword(@Body params: ChangePasswordParams): Call<Unit>

    /** Deactivates the account, with the password as the user-interactive auth. */
    @POST(NetworkConstants.URI_API_PREFIX_PATH_R0 + "account/deactivate")
    fun deactivate(@Body params: DeactivateAccountParams): Call<Unit>
}
