package im.vector.matrix.android.internal.session.homeserver

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.network.NetworkConstants
import retrofit2.Call
import retrofit2.http.GET

internal interface CapabilitiesAPI {

    /** What the homeserver lets the user do. */
    @GET(NetworkConstants.URI_API_PREFIX_PATH_R0 + "capabilities")
    fun getCapabilities(): Call<GetCapabilitiesResult>

    /** The limits of the media repository. */
    @GET(NetworkConstants.URI_API_MEDIA_PREFIX_PATH_R0 + "config")
    fun getUploadCapabilities(): Call<GetUploadCapabilitiesResult>

    /** The spec versions that the homeserver speaks, and its unstable features. */
    @GET("_matrix/client/versions")
    fun getVersions(): Call<JsonDict>
}

internal data class GetCapabilitiesResult(
        @Json(name = "capabilities") val capabilities: Capabilities? = null
)

internal data class Capabilities(
        @Json(name = "m.change_password") val changePassword: ChangePassword? = null
)

internal data class ChangePassword(
        @Json(name = "enabled") val enabled: Boolean?
)

internal data class GetUploadCapabilitiesResult(
        // The largest upload in bytes; absent when unknown
        @Json(name = "m.upload.size") val maxUploadSize: Long? = null
)
