/*
 * Converts a sync response between JSON and SyncResponse with Moshi, one top-level key per field.
 * Reading walks the object once and hands each known key's value to the nested adapter built at
 * construction. It skips unknown keys, then overlays only the keys that appeared onto a default
 * SyncResponse. Writing emits all eight keys in a fixed order through the same nested adapters.
 * Those adapters hold no per-call state, so one instance serves both directions.
 */
package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import im.vector.matrix.android.internal.session.sync.model.accountdata.UserAccountDataSync

class SyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SyncResponse>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * 0 to 7 branches in fromJson; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("account_data", "next_batch", "presence", "to_device", "rooms", "device_lists",
                "device_one_time_keys_count", "groups")

    /**
     * Each nested adapter is looked up once from the given Moshi with no qualifier annotations, so
     * a type Moshi cannot adapt makes this constructor throw rather than the first parse.
     */
    private val nullableUserAccountDataSyncAdapter: JsonAdapter<UserAccountDataSync?>
            = moshi.adapter(UserAccountDataSync::class.java, emptySet(), "accountData")

    private val nullableStringAdapter: JsonAdapter<String?>
            = moshi.adapter(String::class.java, emptySet(), "nextBatch")

    private val nullablePresenceSyncResponseAdapter: JsonAdapter<PresenceSyncResponse?>
            = moshi.adapter(PresenceSyncResponse::class.java, emptySet(), "presence")

    private val nullableToDeviceSyncResponseAdapter: JsonAdapter<ToDeviceSyncResponse?>
            = moshi.adapter(ToDeviceSyncResponse::class.java, emptySet(), "toDevice")

    private val nullableRoomsSyncResponseAdapter: JsonAdapter<RoomsSyncResponse?>
            = moshi.adapter(RoomsSyncResponse::class.java, emptySet(), "rooms")

    private val nullableDeviceListResponseAdapter: JsonAdapter<DeviceListResponse?>
            = moshi.adapter(DeviceListResponse::class.java, emptySet(), "deviceLists")

    private val nullableDeviceOneTimeKeysCountSyncResponseAdapter: JsonAdapter<DeviceOneTimeKeysCountSyncResponse?>
            = moshi.adapter(DeviceOneTimeKeysCountSyncResponse::class.java, emptySet(), "deviceOneTimeKeysCount")

    private val nullableGroupsSyncResponseAdapter: JsonAdapter<GroupsSyncResponse?>
            = moshi.adapter(GroupsSyncResponse::class.java, emptySet(), "groups")

    /**
     * Returns a SyncResponse or throws if the input is not a JSON object, since beginObject needs
     * an object start and endObject its matching end.
     */
    override fun fromJson(reader: JsonReader): SyncResponse? {
        var accountData: UserAccountDataSync? = null
        var nextBatch: String? = null
        var presence: PresenceSyncResponse? = null
        var toDevice: ToDeviceSyncResponse? = null
        var rooms: RoomsSyncResponse? = null
        var deviceLists: DeviceListResponse? = null
        var deviceOneTimeKeysCount: DeviceOneTimeKeysCountSyncResponse? = null
        var groups: GroupsSyncResponse? = null
        // These flags tell a missing key apart from an explicit JSON null: {"next_batch": null}
        // sets nextBatch to null, while leaving next_batch out keeps whatever SyncResponse() gives
        // it.
        var accountDataSet = false
        var nextBatchSet = false
        var presenceSet = false
        var toDeviceSet = false
        var roomsSet = false
        var deviceListsSet = false
        var deviceOneTimeKeysCountSet = false
        var groupsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    accountData = nullableUserAccountDataSyncAdapter.fromJson(reader)
                    accountDataSet = true
                }
                1 -> {
                    nextBatch = nullableStringAdapter.fromJson(reader)
                    nextBatchSet = true
                }
                2 -> {
                    presence = nullablePresenceSyncResponseAdapter.fromJson(reader)
                    presenceSet = true
                }
                3 -> {
                    toDevice = nullableToDeviceSyncResponseAdapter.fromJson(reader)
                    toDeviceSet = true
                }
                4 -> {
                    rooms = nullableRoomsSyncResponseAdapter.fromJson(reader)
                    roomsSet = true
                }
                5 -> {
                    deviceLists = nullableDeviceListResponseAdapter.fromJson(reader)
                    deviceListsSet = true
                }
                6 -> {
                    deviceOneTimeKeysCount = nullableDeviceOneTimeKeysCountSyncResponseAdapter.fromJson(reader)
                    deviceOneTimeKeysCountSet = true
                }
                7 -> {
                    groups = nullableGroupsSyncResponseAdapter.fromJson(reader)
                    groupsSet = true
                }

                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The no-argument constructor supplies the value of every field whose key was absent, so
        // each SyncResponse parameter needs a default.
        val result = SyncResponse()

        return result.copy(
                accountData = if (accountDataSet) accountData else result.accountData,
                nextBatch = if (nextBatchSet) nextBatch else result.nextBatch,
                presence = if (presenceSet) presence else result.presence,
                toDevice = if (toDeviceSet) toDevice else result.toDevice,
                rooms = if (roomsSet) rooms else result.rooms,
                deviceLists = if (deviceListsSet) deviceLists else result.deviceLists,
                deviceOneTimeKeysCount = if (deviceOneTimeKeysCountSet) deviceOneTimeKeysCount else result.deviceOneTimeKeysCount,
                groups = if (groupsSet) groups else result.groups
        )
    }

    /**
     * Every key is written even when its value is null; whether a null pair reaches the output
     * depends on the writer's serializeNulls setting. A null SyncResponse itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value: SyncResponse?){
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_data")
        nullableUserAccountDataSyncAdapter.toJson(writer, value.accountData)
        writer.name("next_batch")
        nullableStringAdapter.toJson(writer, value.nextBatch)
        writer.name("presence")
        nullablePresenceSyncResponseAdapter.toJson(writer, value.presence)
        writer.name("to_device")
        nullableToDeviceSyncResponseAdapter.toJson(writer, value.toDevice)
        writer.name("rooms")
        nullableRoomsSyncResponseAdapter.toJson(writer, value.rooms)
        writer.name("device_lists")
        nullableDeviceListResponseAdapter.toJson(writer, value.deviceLists)
        writer.name("device_one_time_keys_count")
        nullableDeviceOneTimeKeysCountSyncResponseAdapter.toJson(writer, value.deviceOneTimeKeysCount)
        writer.name("groups")
        nullableGroupsSyncResponseAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String  = "GeneratedJsonAdapter(SyncResponse)"

}
