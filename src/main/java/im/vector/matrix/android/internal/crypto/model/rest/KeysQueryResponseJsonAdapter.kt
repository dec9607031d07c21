/*
 * Converts KeysQueryResponse to and from a JSON object with five optional map fields: device_keys,
 * failures, master_keys, self_signing_keys and user_signing_keys. The three signing-key maps share
 * the type Map<String, RestKeyInfo>, so one adapter instance serves all of them. fromJson reads
 * keys in any order, records which ones were present, and skips unknown names. It starts from a
 * default KeysQueryResponse and replaces only the fields that were present. toJson writes all five
 * names in a fixed order.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KeysQueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KeysQueryResponse>() {
    /**
     * The indices 0 to 4 that selectName returns follow this order and select the when branches
     * below; reordering the names would route values into the wrong fields.
     */
    private val options = JsonReader.Options.of("device_keys", "failures", "master_keys", "self_signing_keys", "user_signing_keys")
    private val nullableMapOfStringMapOfStringRestDeviceInfoAdapter =
            moshi.adapter<Map<String, Map<String, RestDeviceInfo>>?>(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, RestDeviceInfo::class.java)), emptySet(), "deviceKeys")
    /**
     * The Any values under failures are decoded by Moshi's built-in object handling, so nested
     * JSON becomes maps, lists, strings, Doubles, Booleans or null.
     */
    private val nullableMapOfStringMapOfStringAnyAdapter =
            moshi.adapter<Map<String, Map<String, Any>>?>(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "failures")
    private val nullableMapOfStringNullableRestKeyInfoAdapter =
            moshi.adapter<Map<String, RestKeyInfo>?>(Types.newParameterizedType(Map::class.java, String::class.java, RestKeyInfo::class.java), emptySet(), "masterKeys")

    override fun fromJson(reader: JsonReader): KeysQueryResponse {
        var deviceKeys: Map<String, Map<String, RestDeviceInfo>>? = null
        var failures: Map<String, Map<String, Any>>? = null
        var masterKeys: Map<String, RestKeyInfo>? = null
        var selfSigningKeys: Map<String, RestKeyInfo>? = null
        var userSigningKeys: Map<String, RestKeyInfo>? = null

        // Each flag records that its key was present, even with a null value, so that an explicit
        // null replaces the default instead of being ignored.
        var deviceKeysSet = false
        var failuresSet = false
        var masterKeysSet = false
        var selfSigningKeysSet = false
        var userSigningKeysSet = false

        reader.beginObject()
        // If a key appears twice, the later value wins, because each branch simply reassigns its
        // variable and flag.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceKeys = nullableMapOfStringMapOfStringRestDeviceInfoAdapter.fromJson(reader)
                    deviceKeysSet = true
                }
                1 -> {
                    failures = nullableMapOfStringMapOfStringAnyAdapter.fromJson(reader)
                    failuresSet = true
                }
                2 -> {
                    masterKeys = nullableMapOfStringNullableRestKeyInfoAdapter.fromJson(reader)
                    masterKeysSet = true
                }
                3 -> {
                    selfSigningKeys = nullableMapOfStringNullableRestKeyInfoAdapter.fromJson(reader)
                    selfSigningKeysSet = true
                }
                4 -> {
                    userSigningKeys = nullableMapOfStringNullableRestKeyInfoAdapter.fromJson(reader)
                    userSigningKeysSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field has a default, so KeysQueryResponse() needs no arguments. Each absent field
        // takes its default from a fresh default instance. For {"failures":{}}, failures becomes
        // an empty map and the other four fields take their defaults; an empty object gives the
        // same result as KeysQueryResponse().
        return KeysQueryResponse(
        ).copy(
                deviceKeys = if (deviceKeysSet) deviceKeys else KeysQueryResponse().deviceKeys,
                failures = if (failuresSet) failures else KeysQueryResponse().failures,
                masterKeys = if (masterKeysSet) masterKeys else KeysQueryResponse().masterKeys,
                selfSigningKeys = if (selfSigningKeysSet) selfSigningKeys else KeysQueryResponse().selfSigningKeys,
                userSigningKeys = if (userSigningKeysSet) userSigningKeys else KeysQueryResponse().userSigningKeys
        )
    }

    override fun toJson(writer: JsonWriter, value: KeysQueryResponse?) {
        // A null value is rejected; wrapping this adapter with nullSafe() handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output order is fixed and does not depend on the order of keys in any input that was
        // read earlier.
        writer.name("device_keys")
        nullableMapOfStringMapOfStringRestDeviceInfoAdapter.toJson(writer, value.deviceKeys)
        writer.name("failures")
        nullableMapOfStringMapOfStringAnyAdapter.toJson(writer, value.failures)
        writer.name("master_keys")
        nullableMapOfStringNullableRestKeyInfoAdapter.toJson(writer, value.masterKeys)
        writer.name("self_signing_keys")
        nullableMapOfStringNullableRestKeyInfoAdapter.toJson(writer, value.selfSigningKeys)
        writer.name("user_signing_keys")
        nullableMapOfStringNullableRestKeyInfoAdapter.toJson(writer, value.userSigningKeys)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(KeysQueryResponse)"
}
