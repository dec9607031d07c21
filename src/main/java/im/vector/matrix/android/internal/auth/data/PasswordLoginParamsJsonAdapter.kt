/*
 * Converts PasswordLoginParams to and from a JSON object through Moshi, mapping the snake_case
 * keys to the Kotlin properties. fromJson reads the object in one pass. It matches each key to its
 * index in options and hands the value to one of three adapters obtained from the Moshi instance
 * at construction. Values wait in local nullable variables until the object closes, and only then
 * are the required ones checked. toJson writes all five keys in a fixed order, the optional ones
 * included.
 */
package im.vector.matrix.android.internal.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PasswordLoginParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordLoginParams>() {

    /**
     * The order of these names sets the indices selectName returns, so reordering them means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
            "password",
            "type",
            "initial_device_display_name",
            "device_id")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                    emptySet(), "identifier")

    /**
     * Shared by password and type; fromJson treats a null result as an error for both.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "password")

    /**
     * Shared by the two optional fields, so a JSON null or an absent key leaves either one null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceDisplayName")

    override fun toString(): String =
            buildString(38) {
                append("GeneratedJsonAdapter(").append("PasswordLoginParams").append(')')
            }

    override fun fromJson(reader: JsonReader): PasswordLoginParams {
        var identifier: Map<String, String>? = null
        var password: String? = null
        var type: String? = null
        var deviceDisplayName: String? = null
        var deviceId: String? = null

        reader.beginObject()
        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with JSON null throws here at once, while a key that is absent
                    // is only caught after endObject.
                    identifier = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'identifier' was null at ${reader.path}")
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'password' was null at ${reader.path}")
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                }
                3 -> {
                    // Unlike the first three keys, null is accepted here and simply kept.
                    deviceDisplayName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName alone would leave the reader on the unknown
                    // value, and skipValue drops it whole, nested objects included.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the object is built, so the reader ends up past this
        // object.
        reader.endObject()
        // Required keys are checked here, e.g. {"password":"p","type":"t"} throws "Required
        // property 'identifier' missing".
        return PasswordLoginParams(
                identifier = identifier ?: throw JsonDataException("Required property 'identifier' missing at ${reader.path}"),
                password = password ?: throw JsonDataException("Required property 'password' missing at ${reader.path}"),
                type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
                deviceDisplayName = deviceDisplayName,
                deviceId = deviceId
        )
    }

    override fun toJson(writer: JsonWriter, value: PasswordLoginParams?) {
        if (value == null) {
            // A null value is refused rather than written as JSON null, so nullable callers must
            // wrap this adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        mapOfStringStringAdapter.toJson(writer, value.identifier)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("initial_device_display_name")
        // The key is written even when the value is null, and the writer's serializeNulls setting
        // decides whether it appears as null or is dropped.
        nullableStringAdapter.toJson(writer, value.deviceDisplayName)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }
}
