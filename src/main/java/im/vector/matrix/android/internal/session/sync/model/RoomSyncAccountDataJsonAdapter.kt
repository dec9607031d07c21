/*
 * Reads and writes RoomSyncAccountData as a JSON object with a single events array, delegating the
 * list to Moshi's List<Event> adapter. Keys it does not know are skipped, an events value that is
 * present replaces the default, and toJson always writes the events key.
 */
package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.api.session.events.model.Event

class RoomSyncAccountDataJsonAdapter(moshi: Moshi) : JsonAdapter<RoomSyncAccountData>() {

    private val options = JsonReader.Options.of("events")

    private val listOfEventAdapter = moshi.adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "events")

    override fun fromJson(reader: JsonReader): RoomSyncAccountData {
        var events: List<Event>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the nullable fields of RoomResponse, an explicit "events": null is
                    // rejected, with the reader path in the message, because the property is
                    // non-null; an empty array is accepted as an empty list.
                    events = listOfEventAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'events' was null at " + reader.path)
                }
            }
        }
        reader.endObject()

        // Makes the constructor called with default values if nothing is set
        val temp = RoomSyncAccountData()

        // events is null here only when the key never appeared, because an explicit null already
        // threw above, so the elvis falls back to the constructor's empty list; for {} the result
        // has zero events.
        return temp.copy(events =
        events ?: temp.events)
    }

    override fun toJson(writer: JsonWriter, value: RoomSyncAccountData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("events")
        listOfEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomSyncAccountData)"
}
