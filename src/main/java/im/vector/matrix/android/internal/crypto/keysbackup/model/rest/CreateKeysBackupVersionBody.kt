/*
 * Request body for creating a backup version: the algorithm name and its auth data as a JSON
 * dictionary.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict

data class CreateKeysBackupVersionBody(
        @Json(name = "algorithm") val algorithm: String? = null,
        @Json(name = "auth_data") val authData: JsonDict? = null
)
