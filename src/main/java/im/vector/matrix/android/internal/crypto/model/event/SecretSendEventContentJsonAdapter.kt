/*
 * Reads and writes SecretSendEventContent, whose request_id and secret keys are both mandatory.
 * fromJson rejects an explicit null as soon as it reads one and skips unknown keys. After the
 * object closes, it rejects any required key that never appeared. toJson writes both keys in
 * order.
 */
package im.vector.matrix.android.internal.crypto.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SecretSendEventContentJsonAdapter(moshi: Moshi) : JsonAdapter<SecretSendEventContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "request_id",
            "secret")

    /**
     * One non-null string adapter is used for both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): SecretSendEventContent? {
        var requestId: String? = null
        var secretValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestId = stringAdapter.fromJson(reader)
                    // Evaluated only for its throw: {"request_id": null} fails here with the
                    // reader's path instead of reaching the constructor.
                    requestId
                            ?: throw JsonDataException(
                                    "Non-null value 'requestId' was null at ${reader.path}")
                }
                1 -> {
                    secretValue = stringAdapter.fromJson(reader)
                    secretValue
                            ?: throw JsonDataException(
                                    "Non-null value 'secretValue' was null at ${reader.path}")
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, so {"request_id": "a"} fails with the
        // missing secretValue error; a repeated key keeps its last value.
        return SecretSendEventContent(
                requestId = requestId ?: throw JsonDataException(
                        "Required property 'requestId' missing at ${reader.path}"),
                secretValue = secretValue ?: throw JsonDataException(
                        "Required property 'secretValue' missing at ${reader.path}"))
    }

    /**
     * Null input is refused; wrap the adapter with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SecretSendEventContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("secret")
        stringAdapter.toJson(writer, value.secretValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SecretSendEventContent)"
}
