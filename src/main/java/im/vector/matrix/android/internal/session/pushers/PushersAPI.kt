/*
 * Declares the Retrofit calls that read and set the user's pushers, and the JSON shapes Moshi maps
 * their bodies to. getPushers returns a GetPushersResponse holding JsonPusher entries, and
 * setPusher posts a single JsonPusher of that same shape and gets no body back. Both paths sit
 * under the prefix in NetworkConstants.URI_API_PREFIX_PATH_R0.
 */
package im.vector.matrix.android.internal.session.pushers

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface PushersAPI {

    /** The pushers of the user. */
    @GET(NetworkConstants.URI_API_PREFIX_PATH_R0 + "pushers")
    fun getPushers(): Call<GetPushersResponse>

    /** Adds, changes or (with a null kind) removes a pusher. */
    @POST(NetworkConstants.URI_API_PREFIX_PATH_R0 + "pushers/set")
    fun setPusher(@Body jsonPusher: JsonPusher): Call<Unit>
}

/**
 * The list is nullable with a null default, so a response without a pushers field still parses,
 * and callers must handle null as well as an empty list.
 */
internal data class GetPushersResponse(
        @Json(name = "pushers") val pushers: List<JsonPusher>? = null
)

/**
 * Only pushKey, kind and appId have no default, so each must be given explicitly. Even then, kind
 * may still be null.
 */
internal data class JsonPusher(
        @Json(name = "pushkey") val pushKey: String,
        // "http", or null to remove the pusher
        @Json(name = "kind") val kind: String?,
        @Json(name = "app_id") val appId: String,
        @Json(name = "app_display_name") val appDisplayName: String? = null,
        @Json(name = "device_display_name") val deviceDisplayName: String? = null,
        @Json(name = "profile_tag") val profileTag: String? = null,
        @Json(name = "lang") val lang: String? = null,
        @Json(name = "data") val data: JsonPusherData? = null,
        @Json(name = "append") val append: Boolean? = false
)

/**
 * Nested under the pusher's data field. Both values default to null, so a pusher without them
 * still serializes.
 */
internal data class JsonPusherData(
        @Json(name = "url") val url: String? = null,
        @Json(name = "format") val format: String? = null
)
