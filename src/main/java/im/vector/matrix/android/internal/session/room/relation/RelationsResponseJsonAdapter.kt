/*
 * Converts a relations response between JSON and RelationsResponse using Moshi, covering the keys
 * chunk, original_event, next_batch and prev_batch. Parsing walks the object once and matches each
 * key by its position in a fixed options table. The key then goes to one of three delegate
 * adapters, which are obtained from the Moshi instance at construction. Unknown keys are skipped.
 * Writing emits the same four keys in the same order.
 */
package im.vector.matrix.android.internal.session.room.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import im.vector.matrix.android.api.session.events.model.Event

class RelationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RelationsResponse>() {
    /**
     * selectName returns an index into this list, so the branch numbers 0 to 3 in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chunk", "original_event",
            "next_batch", "prev_batch")

    private val listOfEventAdapter: JsonAdapter<List<Event>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Event::class.java),
            emptySet(), "chunks")

    private val nullableEventAdapter: JsonAdapter<Event?> = moshi.adapter(Event::class.java,
            emptySet(), "originalEvent")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextBatch")

    override fun fromJson(reader: JsonReader): RelationsResponse {
        var chunk: List<Event>? = null
        var originalEvent: Event? = null
        var nextBatch: String? = null
        var prevBatch: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for chunk fails here, while a missing chunk key is caught
                // after the loop.
                0 -> chunk = listOfEventAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'chunks' was null at ${reader.path}")
                1 -> originalEvent = nullableEventAdapter.fromJson(reader)
                2 -> nextBatch = nullableStringAdapter.fromJson(reader)
                3 -> prevBatch = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only chunk is required, and the other three stay null when absent; for example,
        // {"chunk":[]} yields an empty list and three nulls.
        return RelationsResponse(
                chunk
                        ?: throw JsonDataException("Required property 'chunks' missing at ${reader.path}"),
                originalEvent,
                nextBatch,
                prevBatch
        )
    }

    override fun toJson(writer: JsonWriter, value: RelationsResponse?) {
        // A null response is rejected here, so callers that must write null have to wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chunk")
        listOfEventAdapter.toJson(writer, value.chunks)
        writer.name("original_event")
        nullableEventAdapter.toJson(writer, value.originalEvent)
        writer.name("next_batch")
        nullableStringAdapter.toJson(writer, value.nextBatch)
        writer.name("prev_batch")
        nullableStringAdapter.toJson(writer, value.prevBatch)
        writer.endObject()
    }

    /**
     * Returns a fixed label for the adapter and its target type, and 37 is only the builder's
     * starting capacity.
     */
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("RelationsResponse").append(')')
        }
    }
}
