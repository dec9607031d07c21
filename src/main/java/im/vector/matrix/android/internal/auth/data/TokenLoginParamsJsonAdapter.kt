/*
 * Converts TokenLoginParams to and from JSON with two string keys, type and token, both read
 * through one non-null string adapter. fromJson requires token but lets type be absent. It builds
 * the object from token alone, so the class default fills type, then copies in any type read from
 * the input. toJson always writes type, then token.
 */
package im.vector.matrix.android.internal.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TokenLoginParamsJsonAdapter(moshi: Moshi) : JsonAdapter<TokenLoginParams>() {

    /**
     * Index 0 is type and 1 is token, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun toString(): String =
            buildString(39) {
                append("GeneratedJsonAdapter(").append("TokenLoginParams").append(')')
            }

    override fun fromJson(reader: JsonReader): TokenLoginParams {
        var token: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A type present as JSON null throws, although an absent type is allowed.
                    type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                }
                1 -> {
                    token = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'token' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"token":"abc"}, type keeps the default "m.login.token". For
        // {"type":"x","token":"abc"}, the copy sets it to "x". A missing token throws.
        return TokenLoginParams(token = token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}")
        ).run { copy(type = type ?: this.type) }
    }

    override fun toJson(writer: JsonWriter, value: TokenLoginParams?) {
        // Null is refused here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
