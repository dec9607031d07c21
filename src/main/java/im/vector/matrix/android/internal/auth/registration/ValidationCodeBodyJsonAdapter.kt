/*
 * Converts a ValidationCodeBody to and from a JSON object with the keys client_secret, sid and
 * token, where the token key carries the code property. Reading walks the object key by key and
 * matches each name against a fixed option list to fill three local values. Only after the object
 * closes does it check that each value was seen. Writing emits all three keys in a fixed order
 * through one shared string adapter.
 */
package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidationCodeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationCodeBody>() {
    /**
     * Positions 0, 1 and 2 in this list are the indices that selectName returns, so they must stay
     * in step with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_secret", "sid", "token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "clientSecret")

    override fun fromJson(reader: JsonReader): ValidationCodeBody {
        var clientSecret: String? = null
        var sid: String? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated key
            // overwrites the earlier value, and an explicit null fails at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> clientSecret = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'clientSecret' was null at ${reader.path}")
                1 -> sid = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'sid' was null at ${reader.path}")
                2 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // A key that never appeared leaves its value null, so missing fields fail here, reporting
        // the path after the closing brace.
        if (clientSecret == null) throw JsonDataException("Required property 'clientSecret' missing at ${reader.path}")
        if (sid == null) throw JsonDataException("Required property 'sid' missing at ${reader.path}")
        if (code == null) throw JsonDataException("Required property 'code' missing at ${reader.path}")
        return ValidationCodeBody(clientSecret, sid, code)
    }

    override fun toJson(writer: JsonWriter, value: ValidationCodeBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_secret")
        stringAdapter.toJson(writer, value.clientSecret)
        writer.name("sid")
        stringAdapter.toJson(writer, value.sid)
        writer.name("token")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ValidationCodeBody)"
    }
}
