package im.vector.matrix.android.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json

/** What the backup holds after keys were stored: its new etag and number of keys. */
data class BackupKeysResult(
        @Json(name = "etag") val hash: String? = null,
        @Json(name = "count") val count: Int? = null
)
