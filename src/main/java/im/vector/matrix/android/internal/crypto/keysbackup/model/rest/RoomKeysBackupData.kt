package im.vector.matrix.android.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json

/** The backed up sessions of a room, by session id. */
data class RoomKeysBackupData(
        @Json(name = "sessions") val sessionIdToKeyBackupData: MutableMap<String, KeyBackupData> = HashMap()
)
