/*
 * Converts SendGossipWorker.Params to and from a JSON object with the keys sessionId, secretValue
 * and request. Reading collects each known key into a nullable local, skips unknown keys and
 * builds Params only once the object is closed. Writing emits the same three keys in a fixed
 * order. The two string fields share one String adapter, and request goes through its own adapter.
 */
package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * This class can be used to serialize/deserialize the persisted params for SendGossipWorker.
 */
internal class SendGossipWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SendGossipWorker.Params>() {
    /**
     * The key order sets the indices that selectName returns: 0 is sessionId, 1 is secretValue and
     * 2 is request, while -1 means an unknown key.
     */
    private val options = JsonReader.Options.of("sessionId", "secretValue", "request")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val incomingSecretShareRequestAdapter: JsonAdapter<IncomingSecretShareRequest> =
            moshi.adapter(IncomingSecretShareRequest::class.java, emptySet(), "request")

    /**
     * An explicit JSON null fails at once, and a missing key fails only after the object ends. If
     * a key is repeated, the last value wins.
     */
    override fun fromJson(reader: JsonReader): SendGossipWorker.Params {
        var sessionId: String? = null
        var secretValue: String? = null
        var request: IncomingSecretShareRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionId = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'sessionId' was null at ${reader.path}")
                1 -> secretValue = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'secretValue' was null at ${reader.path}")
                2 -> request = incomingSecretShareRequestAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'request' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader stays on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required, so the first absent one throws.
        return SendGossipWorker.Params(
                sessionId = sessionId ?: throw JsonDataException("Required property 'sessionId' missing at ${reader.path}"),
                secretValue = secretValue ?: throw JsonDataException("Required property 'secretValue' missing at ${reader.path}"),
                request = request ?: throw JsonDataException("Required property 'request' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: SendGossipWorker.Params?) {
        if (value == null) {
            // A null value cannot be written directly and needs the nullSafe() wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key names match the options list, so written output reads back into equal fields.
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("secretValue")
        stringAdapter.toJson(writer, value.secretValue)
        writer.name("request")
        incomingSecretShareRequestAdapter.toJson(writer, value.request)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendGossipWorker.Params)"
}
