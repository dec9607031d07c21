package im.vector.matrix.android.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json

/** The backed up sessions, by room id. */
data class KeysBackupData(
        @Json(name = "rooms") val roomIdToRoomKeysBackupData: MutableMap<String, RoomKeysBackupData> = HashMap()
)
