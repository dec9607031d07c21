package im.vector.matrix.android.internal.session.user.accountdata

import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface AccountDataAPI {

    /** Sets the content of the user's account data event of this type. */
    @PUT(NetworkConstants.URI_API_PREFIX_PATH_R0 + "user/{userId}/account_data/{type}")
    fun setAccountData(@Path("userId") userId: String,
                       @Path("type") type: String,
                       @Body params: Any): Call<Unit>
}
