package im.vector.matrix.android.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict

/** A key backup version as the server holds it. */
data class KeysVersionResult(
        /** The algorithm used for storing backups. Currently, only "m.megolm_backup.v1.curve25519-aes-sha2" is defined. */
        @Json(name = "algorithm") val algorithm: String? = null,
        /** Algorithm-dependent data: for the curve25519 algorithm, the public key and its signatures. */
        @Json(name = "auth_data") val authData: JsonDict? = null,
        @Json(name = "version") val version: String? = null,
        /** Changes each time keys are added or removed. */
        @Json(name = "etag") val hash: String? = null,
        /** The number of keys stored in the backup. */
        @Json(name = "count") val count: Int? = null
)
