/*
 * Retrofit endpoints for a group's summary, rooms and users, with the response models they parse
 * into.
 */
package im.vector.matrix.android.internal.session.group

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface GroupAPI {

    @GET(NetworkConstants.URI_API_PREFIX_PATH_R0 + "groups/{groupId}/summary")
    fun getSummary(@Path("groupId") groupId: String): Call<GroupSummaryResponse>

    @GET(NetworkConstants.URI_API_PREFIX_PATH_R0 + "groups/{groupId}/rooms")
    fun getRooms(@Path("groupId") groupId: String): Call<GroupChunk<GroupRoom>>

    @GET(NetworkConstants.URI_API_PREFIX_PATH_R0 + "groups/{groupId}/users")
    fun getUsers(@Path("groupId") groupId: String): Call<GroupChunk<GroupUser>>
}

/**
 * Only the profile is read from the summary answer; it may be absent, and so may each of its
 * fields.
 */
internal data class GroupSummaryResponse(
        @Json(name = "profile") val profile: GroupProfile? = null
)

internal data class GroupProfile(
        @Json(name = "name") val name: String? = null,
        @Json(name = "avatar_url") val avatarUrl: String? = null,
        @Json(name = "short_description") val shortDescription: String? = null
)

/**
 * The rooms and users answers share this wrapper, with their items under chunk.
 */
internal data class GroupChunk<T>(
        @Json(name = "chunk") val chunk: List<T> = emptyList()
)

internal data class GroupRoom(
        @Json(name = "room_id") val roomId: String
)

internal data class GroupUser(
        @Json(name = "user_id") val userId: String
)
