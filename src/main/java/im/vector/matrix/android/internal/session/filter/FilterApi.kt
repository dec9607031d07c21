package im.vector.matrix.android.internal.session.filter

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface FilterApi {

    /** Uploads a filter for the user's syncs; the homeserver answers with its id. */
    @POST(NetworkConstants.URI_API_PREFIX_PATH_R0 + "user/{userId}/filter")
    fun uploadFilter(@Path("userId") userId: String, @Body body: Filter): Call<FilterResponse>

    /** A filter that the user uploaded. */
    @GET(NetworkConstants.URI_API_PREFIX_PATH_R0 + "user/{userId}/filter/{filterId}")
    fun getFilterById(@Path("userId") userId: String, @Path("filterId") filterId: String): Call<Filter>
}

internal data class FilterResponse(
        @Json(name = "filter_id") val filterId: String
)
