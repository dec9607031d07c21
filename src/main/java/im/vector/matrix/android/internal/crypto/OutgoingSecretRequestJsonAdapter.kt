/*
 * Reads and writes OutgoingSecretRequest as a JSON object keyed secretName, recipients, requestId
 * and state, with one Moshi adapter per field resolved when the adapter is built. fromJson scans
 * the object's keys in whatever order they come, skips unknown ones, and checks required fields
 * only after endObject, so secretName alone may be missing or null. toJson refuses a null request
 * and otherwise emits all four keys in the order listed.
 */
package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class OutgoingSecretRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OutgoingSecretRequest>() {

    /**
     * selectName returns each name's index in this list, which the branches 0 to 3 of fromJson
     * rely on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("secretName",
                    "recipients",
                    "requestId",
                    "state")

    /**
     * The nullable type matches secretName, whose branch stores whatever comes back, null
     * included, with no check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "secretName")

    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "recipients")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "requestId")

    private val outgoingGossipingRequestStateAdapter: JsonAdapter<OutgoingGossipingRequestState> =
            moshi.adapter(OutgoingGossipingRequestState::class.java,
                    emptySet(), "state")

    override fun fromJson(reader: JsonReader): OutgoingSecretRequest {
        var secretName: String? = null
        var recipients: Map<String, List<String>>? = null
        var requestId: String? = null
        var state: OutgoingGossipingRequestState? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any key not in options; that branch drops both the name and its value
            // so the next hasNext call sees the following key.
            when (reader.selectName(options)) {
                0 ->
                    secretName = nullableStringAdapter.fromJson(reader)
                1 -> recipients = mapOfStringListOfStringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'recipients' was null at " + reader.path)
                2 -> requestId = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'requestId' was null at " + reader.path)
                3 -> state = outgoingGossipingRequestStateAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'state' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks here catch keys absent from the input; for example an object with
        // recipients and state but no requestId throws "Required property 'requestId' missing"
        // with the reader's path.
        return OutgoingSecretRequest(
                secretName,
                recipients ?: throw JsonDataException("Required property 'recipients' missing at " + reader.path),
                requestId ?: throw JsonDataException("Required property 'requestId' missing at " + reader.path),
                state ?: throw JsonDataException("Required property 'state' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: OutgoingSecretRequest?) {
        // Writing null needs the nullSafe wrapper named in the message; without it this throws
        // before any output is written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secretName")
        nullableStringAdapter.toJson(writer, value.secretName)
        writer.name("recipients")
        mapOfStringListOfStringAdapter.toJson(writer, value.recipients)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("state")
        outgoingGossipingRequestStateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OutgoingSecretRequest)"
    }
}
