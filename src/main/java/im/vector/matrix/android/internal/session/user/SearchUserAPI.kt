/*
 * Declares the homeserver's user directory search call and its request and response bodies, which
 * Moshi maps to and from JSON by the @Json names.
 */
package im.vector.matrix.android.internal.session.user

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SearchUserAPI {

    /** Searches the homeserver's user directory. */
    @POST(NetworkConstants.URI_API_PREFIX_PATH_R0 + "user_directory/search")
    fun searchUsers(@Body searchUsersParams: SearchUsersParams): Call<SearchUsersResponse>
}

/**
 * limit caps how many results the server returns for the search term.
 */
internal data class SearchUsersParams(
        @Json(name = "search_term") val searchTerm: String,
        @Json(name = "limit") val limit: Int
)

/**
 * A missing "limited" flag reads as false and missing results read as an empty list.
 */
internal data class SearchUsersResponse(
        @Json(name = "limited") val limited: Boolean = false,
        @Json(name = "results") val users: List<SearchUser> = emptyList()
)

/**
 * Only user_id is required; the display name and avatar url may be absent.
 */
internal data class SearchUser(
        @Json(name = "user_id") val userId: String,
        @Json(name = "display_name") val displayName: String? = null,
        @Json(name = "avatar_url") val avatarUrl: String? = null
)
