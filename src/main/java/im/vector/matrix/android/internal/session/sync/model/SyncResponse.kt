package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.internal.session.sync.model.accountdata.UserAccountDataSync

/**
 * The answer of a /sync request. Every section is optional.
 */
@JsonClass(generateAdapter = true)
data class SyncResponse(
        /** The global private data created by this user. */
        @Json(name = "account_data") val accountData: UserAccountDataSync? = null,
        /** The batch token to supply in the since param of the next /sync request. */
        @Json(name = "next_batch") val nextBatch: String? = null,
        /** The updates to the presence status of other users. */
        @Json(name = "presence") val presence: PresenceSyncResponse? = null,
        /** Data directly sent to one of the user's devices. */
        @Json(name = "to_device") val toDevice: ToDeviceSyncResponse? = null,
        /** The updates of the rooms. */
        @Json(name = "rooms") val rooms: RoomsSyncResponse? = null,
        /** The users whose device lists changed, or who no longer share an encrypted room. */
        @Json(name = "device_lists") val deviceLists: DeviceListResponse? = null,
        /** The number of one time keys that the server still holds for this device. */
        @Json(name = "device_one_time_keys_count") val deviceOneTimeKeysCount: DeviceOneTimeKeysCountSyncResponse? = null,
        /** The updates of the groups. */
        @Json(name = "groups") val groups: GroupsSyncResponse? = null
)
