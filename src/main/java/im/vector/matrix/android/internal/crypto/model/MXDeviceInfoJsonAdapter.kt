/*
 * Converts MXDeviceInfo to and from a JSON object with snake_case keys, handing each field to a
 * Moshi adapter built once in the constructor. Reading matches each key against a fixed options
 * table and collects values into locals and flags. It then builds the object from the two required
 * ids and copies in only the optional fields that appeared. Writing passes all seven fields, null
 * or not, to their adapters in a fixed key order.
 */
package im.vector.matrix.android.internal.crypto.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MXDeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MXDeviceInfo>() {
    /**
     * The order of these names fixes the indices that selectName returns, so the cases in fromJson
     * must follow it: device_id is 0 and verified is 6.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("device_id", "user_id", "algorithms", "keys",
                    "signatures", "unsigned", "verified")
    /**
     * Shared by device_id and user_id; both are required, so fromJson rejects a null read through
     * it.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "deviceId")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "algorithms")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java,
                    String::class.java, String::class.java), emptySet(), "keys")
    private val nullableMapOfStringMapOfStringStringAdapter:
            JsonAdapter<Map<String, Map<String, String>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java,
                    String::class.java, Types.newParameterizedType(Map::class.java,
                    String::class.java, String::class.java)), emptySet(), "signatures")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java,
                    String::class.java, Any::class.java), emptySet(), "unsigned")
    /**
     * Primitive int adapter; fromJson turns a JSON null for verified into an exception rather than
     * accepting it.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "verified")

    override fun fromJson(reader: JsonReader): MXDeviceInfo {
        var deviceId: String? = null
        var userId: String? = null
        var algorithms: List<String>? = null
        var keys: Map<String, String>? = null
        var signatures: Map<String, Map<String, String>>? = null
        var unsigned: Map<String, Any>? = null
        var verified: Int? = null
        reader.beginObject()
        // These flags tell an absent key from one present with a null value. A present null still
        // overrides the constructor value, while an absent key keeps it: {"keys": null} sets
        // keysSet to 1 and keys to null.
        var algorithmsSet = 0
        var keysSet = 0
        var signaturesSet = 0
        var unsignedSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped along with its value, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // An explicit null for a required id fails here at once; a missing id is only
                    // caught after the loop.
                    deviceId = value ?: throw JsonDataException("Non-null value 'deviceId' was null at " + reader.path)
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    userId = value ?: throw JsonDataException("Non-null value 'userId' was null at " + reader.path)
                }
                2 -> {
                    algorithms = nullableListOfStringAdapter.fromJson(reader)
                    algorithmsSet = 1
                }
                3 -> {
                    keys = nullableMapOfStringStringAdapter.fromJson(reader)
                    keysSet = 1
                }
                4 -> {
                    signatures = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader)
                    signaturesSet = 1
                }
                5 -> {
                    unsigned = nullableMapOfStringAnyAdapter.fromJson(reader)
                    unsignedSet = 1
                }
                6 -> {
                    // verified has no set flag because nulls are rejected here, so a null local
                    // after the loop can only mean the key was absent.
                    val value = intAdapter.fromJson(reader)
                    if (value == null)
                        throw JsonDataException("Non-null value 'verified' was null at " + reader.path)
                    else
                        verified = value
                }
            }
        }
        reader.endObject()
        if (deviceId == null) throw JsonDataException("Required property 'deviceId' missing at " + reader.path)
        if (userId == null) throw JsonDataException("Required property 'userId' missing at " + reader.path)
        // Only the ids go to the constructor, so every other field starts at whatever MXDeviceInfo
        // declares for it.
        val localResult =
                MXDeviceInfo(deviceId = deviceId!!, userId = userId!!)
        // For {"device_id":"D","user_id":"U","algorithms":null}, algorithms becomes null, while
        // keys, signatures, unsigned and verified keep the constructor values.
        return localResult.copy(algorithms = if (algorithmsSet == 0) localResult.algorithms else algorithms,
                keys = if (keysSet == 0) localResult.keys else keys,
                signatures = if (signaturesSet == 0) localResult.signatures else signatures,
                unsigned = if (unsignedSet == 0) localResult.unsigned else unsigned,
                verified = verified ?: localResult.verified)
    }

    override fun toJson(writer: JsonWriter, value: MXDeviceInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each call writes every key in the same order whatever the field holds, unlike fromJson,
        // which accepts missing optional keys in any order.
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("algorithms")
        nullableListOfStringAdapter.toJson(writer, value.algorithms)
        writer.name("keys")
        nullableMapOfStringStringAdapter.toJson(writer, value.keys)
        writer.name("signatures")
        nullableMapOfStringMapOfStringStringAdapter.toJson(writer, value.signatures)
        writer.name("unsigned")
        nullableMapOfStringAnyAdapter.toJson(writer, value.unsigned)
        writer.name("verified")
        intAdapter.toJson(writer, value.verified)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "MXDeviceInfo" + ")"
}
