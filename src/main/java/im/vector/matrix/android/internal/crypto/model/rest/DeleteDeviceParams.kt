package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The body of a device deletion: the user-interactive auth, once the server asked for it. */
@JsonClass(generateAdapter = true)
internal data class DeleteDeviceParams(
        @Json(name = "auth") val userPasswordAuth: UserPasswordAuth? = null
)
