/*
 * Moshi adapter for RoomSyncEphemeral, mapping it to and from a JSON object whose only recognised
 * key is events. fromJson scans every key, decodes events through a List<Event> adapter built once
 * per instance, and ignores the rest; toJson emits the list under the same key.
 */
package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.api.session.events.model.Event

class RoomSyncEphemeralJsonAdapter(moshi: Moshi) : JsonAdapter<RoomSyncEphemeral>() {

    private val options = JsonReader.Options.of("events")

    private val listOfEventAdapter = moshi.adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "events")

    override fun fromJson(reader: JsonReader): RoomSyncEphemeral {
        var events: List<Event>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name that selectName did not match is still pending, so skipName must come
                    // before skipValue; {"other": {"a": 1}, "events": []} therefore yields an
                    // empty event list.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for events raises JsonDataException instead of falling back to
                    // the default, so a null after the loop can only mean the key was missing; if
                    // the key repeats, the last value wins.
                    events = listOfEventAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'events' was null at " + reader.path)
                }
            }
        }
        reader.endObject()

        // Makes the constructor called with default values if nothing is set
        val temp = RoomSyncEphemeral()

        return temp.copy(events =
        events ?: temp.events)
    }

    override fun toJson(writer: JsonWriter, value: RoomSyncEphemeral?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("events")
        listOfEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomSyncEphemeral)"
}
