/*
 * Converts CancelGossipRequestWorker.Params to and from a JSON object with the keys sessionId,
 * requestId and recipients, using Moshi. Reading collects each known key into a nullable local and
 * skips unknown keys. It builds Params only after the object is closed. Writing emits all three
 * keys in a fixed order. Both directions hand field values to adapters obtained from the Moshi
 * instance at construction.
 */
package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "unchecked")
internal class CancelGossipRequestWorker_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelGossipRequestWorker.Params>() {

    /**
     * The index order here must match the when branches in fromJson: sessionId is 0, requestId is
     * 1 and recipients is 2. A name not in this list yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sessionId", "requestId", "recipients")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
            "recipients")

    override fun fromJson(reader: JsonReader): CancelGossipRequestWorker.Params {
        var sessionId: String? = null
        var requestId: String? = null
        var recipients: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field fails here at once, rather than being
                // treated as a missing key.
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'sessionId' was null at ${reader.path}")
                1 -> requestId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'requestId' was null at ${reader.path}")
                2 -> recipients = mapOfStringListOfStringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'recipients' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, so the next hasNext check starts at
                    // the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here. A repeated key keeps
        // its last value.
        return CancelGossipRequestWorker.Params(
            sessionId = sessionId ?: throw JsonDataException("Required property 'sessionId' missing at ${reader.path}"),
            requestId = requestId ?: throw JsonDataException("Required property 'requestId' missing at ${reader.path}"),
            recipients = recipients ?: throw JsonDataException("Required property 'recipients' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelGossipRequestWorker.Params?) {
        if (value == null) {
            // A null Params cannot be written, and the message points to nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("recipients")
        mapOfStringListOfStringAdapter.toJson(writer, value.recipients)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelGossipRequestWorker.Params)"
}
