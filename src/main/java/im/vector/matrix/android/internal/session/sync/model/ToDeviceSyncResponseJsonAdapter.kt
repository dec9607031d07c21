/*
 * Reads and writes ToDeviceSyncResponse as a JSON object with a single events key holding a list
 * of events. It follows the same pattern as the full sync response adapter: unknown keys are
 * skipped, and only a key actually present replaces the default.
 */
package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.api.session.events.model.Event

class ToDeviceSyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ToDeviceSyncResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")
    /**
     * The element type is passed as a parameterized List<Event> so that each array entry is
     * decoded by Moshi's Event adapter.
     */
    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "events")

    override fun fromJson(reader: JsonReader):ToDeviceSyncResponse? {
        var events: List<Event>? = null
        var eventsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events = nullableListOfEventAdapter.fromJson(reader)
                    eventsSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ToDeviceSyncResponse()

        // A missing events key keeps the default from ToDeviceSyncResponse, which is null; an
        // explicit null also gives null.
        return result.copy(events = if (eventsSet) events else result.events)
    }

    /**
     * Always writes the events key; a null value is rejected.
     */
    override fun toJson(writer: JsonWriter, value: ToDeviceSyncResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        nullableListOfEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String  = "GeneratedJsonAdapter(ToDeviceSyncResponse)"

}
