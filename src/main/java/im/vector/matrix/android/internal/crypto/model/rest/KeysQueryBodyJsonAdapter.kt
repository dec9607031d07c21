/*
 * Converts KeysQueryBody to and from a JSON object with the keys timeout, device_keys and token,
 * using one Moshi adapter per field type created when the instance is built. fromJson reads the
 * keys in any order into local variables and skips unknown ones. It then builds the object:
 * device_keys is required, and the other two keep their defaults unless they were present. toJson
 * writes all three keys in a fixed order.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KeysQueryBodyJsonAdapter(moshi: Moshi) : JsonAdapter<KeysQueryBody>() {
    /**
     * selectName returns 0, 1 or 2 in the order of these names, so the when branches in fromJson
     * depend on this ordering.
     */
    private val options = JsonReader.Options.of("timeout", "device_keys", "token")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "timeout")
    private val mapOfStringListOfStringAdapter =
            moshi.adapter<Map<String, List<String>>>(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "deviceKeys")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): KeysQueryBody {
        var timeout: Int? = null
        var deviceKeys: Map<String, List<String>>? = null
        var token: String? = null

        // These flags tell an explicit JSON null apart from an absent key: "timeout": null yields
        // null, while a missing timeout keeps the constructor default.
        var timeoutSet = false
        var tokenSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timeout = nullableIntAdapter.fromJson(reader)
                    timeoutSet = true
                }
                // deviceKeys is non-null in the model, so an explicit null fails at once, with the
                // reader path (for example $.device_keys) in the message.
                1 -> deviceKeys = mapOfStringListOfStringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'deviceKeys' was null at ${reader.path}")
                2 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    tokenSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Passing only deviceKeys lets the constructor supply defaults for timeout and token; a
        // missing device_keys key throws here, after the whole object has been consumed.
        val result = KeysQueryBody(
                deviceKeys = deviceKeys
                        ?: throw JsonDataException("Required property 'deviceKeys' missing at ${reader.path}")
        )
        // The copy replaces only the fields that appeared in the JSON; for {"device_keys":{}} both
        // timeout and token come from result.
        return result.copy(
                timeout = if (timeoutSet) timeout else result.timeout,
                token = if (tokenSet) token else result.token
        )
    }

    override fun toJson(writer: JsonWriter, value: KeysQueryBody?) {
        // A null value is rejected; wrapping this adapter with nullSafe() handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeout")
        nullableIntAdapter.toJson(writer, value.timeout)
        writer.name("device_keys")
        mapOfStringListOfStringAdapter.toJson(writer, value.deviceKeys)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(KeysQueryBody)"
}
