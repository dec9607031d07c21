/*
 * Converts RedactEventWorker.Params to and from a JSON object through Moshi. fromJson reads the
 * object's keys once and matches each key against the shared options table. It then builds Params
 * and checks that the four required strings were present. toJson writes the six keys in a fixed
 * order. Both directions reuse the two String adapters created in the constructor.
 */
package im.vector.matrix.android.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RedactEventWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RedactEventWorker.Params>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so changing
     * this order without changing the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "txID", "roomId", "eventId", "reason", "lastFailureMessage")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "sessionId")
    /**
     * Used for reason and lastFailureMessage, the only keys whose JSON null is kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): RedactEventWorker.Params {
        var sessionId: String? = null
        var txID: String? = null
        var roomId: String? = null
        var eventId: String? = null
        var reason: String? = null
        var lastFailureMessage: String? = null
        // Presence is tracked apart from the value, because an explicit null must still override
        // the default, while an absent key must not.
        var hasLastFailureMessage = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key that is present but null fails here, while a key that is missing
                // fails only after endObject, when Params is built.
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'sessionId' was null at ${reader.path}")
                1 -> txID = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'txID' was null at ${reader.path}")
                2 -> roomId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'roomId' was null at ${reader.path}")
                3 -> eventId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'eventId' was null at ${reader.path}")
                4 -> reason = nullableStringAdapter.fromJson(reader)
                5 -> {
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    hasLastFailureMessage = true
                }
            }
        }
        reader.endObject()
        val result = RedactEventWorker.Params(
                sessionId = sessionId ?: throw JsonDataException("Required property 'sessionId' missing at ${reader.path}"),
                txID = txID ?: throw JsonDataException("Required property 'txID' missing at ${reader.path}"),
                roomId = roomId ?: throw JsonDataException("Required property 'roomId' missing at ${reader.path}"),
                eventId = eventId ?: throw JsonDataException("Required property 'eventId' missing at ${reader.path}"),
                reason = reason
        )
        // lastFailureMessage keeps its default value unless it was present in the JSON
        return result.copy(lastFailureMessage = if (hasLastFailureMessage) lastFailureMessage else result.lastFailureMessage)
    }

    override fun toJson(writer: JsonWriter, value: RedactEventWorker.Params?) {
        if (value === null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("txID")
        stringAdapter.toJson(writer, value.txID)
        writer.name("roomId")
        stringAdapter.toJson(writer, value.roomId)
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value.lastFailureMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RedactEventWorker.Params)"
}
