package im.vector.matrix.android.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json

/** The version of a key backup, as the server answers its creation. */
data class KeysVersion(
        @Json(name = "version") val version: String? = null
)
