/*
 * Converts KeysUploadBody to and from a JSON object with the keys device_keys and one_time_keys.
 * fromJson reads them in any order, skips unknown names and starts from a default KeysUploadBody,
 * overriding only the keys that were present. toJson writes both names in a fixed order.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KeysUploadBodyJsonAdapter(moshi: Moshi) : JsonAdapter<KeysUploadBody>() {
    /**
     * selectName returns 0 for device_keys and 1 for one_time_keys, which matches the when
     * branches below.
     */
    private val options = JsonReader.Options.of("device_keys", "one_time_keys")
    private val nullableRestDeviceInfoAdapter = moshi.adapter<RestDeviceInfo?>(RestDeviceInfo::class.java, emptySet(), "deviceKeys")
    private val nullableMapOfStringAnyAdapter =
            moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "oneTimeKeys")

    override fun fromJson(reader: JsonReader): KeysUploadBody {
        var deviceKeys: RestDeviceInfo? = null
        var oneTimeKeys: Map<String, Any>? = null

        // The flags record presence: {"one_time_keys": null} sets the flag with a null value,
        // while an absent key leaves the flag false.
        var deviceKeysSet = false
        var oneTimeKeysSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested object is decoded by whatever adapter the Moshi instance supplies
                    // for RestDeviceInfo.
                    deviceKeys = nullableRestDeviceInfoAdapter.fromJson(reader)
                    deviceKeysSet = true
                }
                1 -> {
                    // Values are typed Any, so Moshi's built-in handling turns nested JSON into
                    // maps, lists, strings, Doubles or Booleans.
                    oneTimeKeys = nullableMapOfStringAnyAdapter.fromJson(reader)
                    oneTimeKeysSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaults are null, so an absent key and an explicit null give the same result; the
        // flags matter only if those defaults change.
        return KeysUploadBody(
        ).copy(
                deviceKeys = if (deviceKeysSet) deviceKeys else KeysUploadBody().deviceKeys,
                oneTimeKeys = if (oneTimeKeysSet) oneTimeKeys else KeysUploadBody().oneTimeKeys
        )
    }

    override fun toJson(writer: JsonWriter, value: KeysUploadBody?) {
        // A null value is rejected; wrapping this adapter with nullSafe() handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_keys")
        nullableRestDeviceInfoAdapter.toJson(writer, value.deviceKeys)
        writer.name("one_time_keys")
        nullableMapOfStringAnyAdapter.toJson(writer, value.oneTimeKeys)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KeysUploadBody)"
}
