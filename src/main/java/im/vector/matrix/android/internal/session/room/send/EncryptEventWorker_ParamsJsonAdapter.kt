/*
 * Converts EncryptEventWorker.Params to and from a JSON object with Moshi. Reading walks the
 * object's names, matches each against a fixed option list and hands the value to a per-field
 * adapter. sessionId and event are required and must not be null, while keepKeys and
 * lastFailureMessage may be null or absent. Writing emits the four fields in a fixed order.
 */
package im.vector.matrix.android.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.session.room.send.EncryptEventWorker.Params

/**
 * Moshi JSON adapter for [EncryptEventWorker.Params].
 */
class EncryptEventWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
    /**
     * selectName returns a name's index in this list, so the order must match the when branches in
     * fromJson (0 is sessionId, 3 is lastFailureMessage).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "event", "keepKeys", "lastFailureMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val eventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java, emptySet(), "event")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "keepKeys")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastFailureMessage")

    override fun fromJson(reader: JsonReader): Params {
        var sessionId: String? = null
        var event: Event? = null
        var keepKeys: List<String>? = null
        var lastFailureMessage: String? = null
        // A missing key and an explicit JSON null both leave the local variable null, so these
        // flags tell the two cases apart.
        var keepKeysSet = false
        var lastFailureMessageSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    // An explicit null for a required field fails at once and reports the reader
                    // path.
                    if (sessionId == null) {
                        throw JsonDataException("Non-null value 'sessionId' was null at ${reader.path}")
                    }
                }
                1 -> {
                    event = eventAdapter.fromJson(reader)
                    if (event == null) {
                        throw JsonDataException("Non-null value 'event' was null at ${reader.path}")
                    }
                }
                2 -> {
                    keepKeys = nullableListOfStringAdapter.fromJson(reader)
                    // The flag is set even when the value read is null, so "keepKeys": null
                    // replaces the constructor default with null.
                    keepKeysSet = true
                }
                3 -> {
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    lastFailureMessageSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read, because a key may
        // appear anywhere in it. A duplicate key keeps the last value read.
        if (sessionId == null) {
            throw JsonDataException("Required property 'sessionId' missing at ${reader.path}")
        }
        if (event == null) {
            throw JsonDataException("Required property 'event' missing at ${reader.path}")
        }
        // Properties absent from the JSON keep the constructor defaults
        val params = Params(
                sessionId = sessionId,
                event = event
        )
        // With only sessionId and event in the JSON, both optional fields keep the constructor
        // defaults of Params. With "lastFailureMessage": null in the JSON, the copy gets null for
        // that field instead.
        return params.copy(keepKeys = if (keepKeysSet) keepKeys else params.keepKeys,
               lastFailureMessage = if (lastFailureMessageSet) lastFailureMessage else params.lastFailureMessage)
    }

    override fun toJson(writer: JsonWriter, value: Params?) {
        if (value == null) {
            // This adapter cannot write a null Params, and the message points to wrapping it with
            // nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.name("keepKeys")
        // A null value is passed on to the nullable adapter, and the writer's serializeNulls
        // setting decides whether the name is written.
        nullableListOfStringAdapter.toJson(writer, value.keepKeys)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value.lastFailureMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EncryptEventWorker.Params)"
}
