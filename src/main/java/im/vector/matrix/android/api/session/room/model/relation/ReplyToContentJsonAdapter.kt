/*
 * Converts ReplyToContent to and from a JSON object with the single key event_id, using Moshi's
 * streaming JsonReader and JsonWriter. fromJson reads into a local value plus a flag, then copies
 * it onto a default-constructed instance, so a missing key keeps the constructor default.
 */
package im.vector.matrix.android.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ReplyToContentJsonAdapter(moshi: Moshi) : JsonAdapter<ReplyToContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "eventId")

    override fun fromJson(reader: JsonReader): ReplyToContent? {
        var eventId: String? = null
        // The flag separates an absent key from an explicit null, so {"event_id": null} sets
        // eventId to null instead of using the default.
        var eventId_isSet = false// temporary variable

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    eventId_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the loop resumes at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ReplyToContent()
        return result.copy(
                eventId = if (eventId_isSet) eventId else result.eventId)
    }

    override fun toJson(writer: JsonWriter, value: ReplyToContent?) {
        if (value == null) {
            // Null values are rejected here; callers must wrap the adapter with nullSafe() to
            // write them.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key name is always written, even when eventId is null.
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ReplyToContent").append(')')
    }

}
