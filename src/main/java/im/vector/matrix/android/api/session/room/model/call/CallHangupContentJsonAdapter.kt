/*
 * Converts CallHangupContent to and from JSON with Moshi, mapping call_id and version to callId
 * and version. fromJson accepts the keys in any order and skips unknown ones. It throws
 * JsonDataException if a field is null or absent. toJson writes both keys in a fixed order.
 */
package im.vector.matrix.android.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallHangupContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallHangupContent>() {
    /**
     * The indices 0 and 1 that selectName returns for these keys select the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call_id", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "callId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): CallHangupContent {
        var callId: String? = null
        var version: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> callId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'callId' was null at ${reader.path}")
                1 -> version = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'version' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked only after endObject, so {"call_id":"a"} throws the missing
        // 'version' error rather than returning a partial value.
        return CallHangupContent(
                callId = callId ?: throw JsonDataException("Required property 'callId' missing at ${reader.path}"),
                version = version ?: throw JsonDataException("Required property 'version' missing at ${reader.path}")
        )
    }

    /**
     * Never writes JSON null for the whole object; a null value throws before beginObject, so no
     * partial output is written.
     */
    override fun toJson(writer: JsonWriter, value: CallHangupContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("call_id")
        stringAdapter.toJson(writer, value.callId)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CallHangupContent)"
    }
}
