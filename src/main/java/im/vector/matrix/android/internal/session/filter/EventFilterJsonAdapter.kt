/*
 * Converts EventFilter values to and from JSON objects with snake_case keys, using Moshi. fromJson
 * reads the object in one pass. It dispatches each key by its position in options to a shared Int
 * or List<String> adapter and records which keys were present. It then lays only those keys over a
 * default EventFilter(). toJson writes the same five keys in the same order.
 */
package im.vector.matrix.android.internal.session.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EventFilterJsonAdapter(moshi: Moshi) : JsonAdapter<EventFilter>() {
    /**
     * Key order matters: selectName returns the position in this list, and the when branches 0 to
     * 4 in fromJson rely on it.
     */
    private val options = JsonReader.Options.of("limit",
            "senders",
            "not_senders",
            "types",
            "not_types")
    /**
     * The name argument is used only in Moshi's error messages; the list adapter below serves all
     * four list fields despite its senders label.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java)
                    , emptySet(), "senders")

    override fun fromJson(reader: JsonReader): EventFilter {
        var limit: Int? = null
        // Each Set flag tells an absent key from an explicit JSON null: {"limit": null} yields a
        // null limit, while {} keeps default.limit.
        var limitSet = false
        var senders: List<String>? = null
        var sendersSet = false
        var notSenders: List<String>? = null
        var notSendersSet = false
        var types: List<String>? = null
        var typesSet = false
        var notTypes: List<String>? = null
        var notTypesSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value in the stream, so skipValue must follow
                    // to put the reader on the next name.
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    limit = nullableIntAdapter.fromJson(reader)
                    limitSet = true
                }
                1 -> {
                    senders = nullableListOfStringAdapter.fromJson(reader)
                    sendersSet = true
                }
                2 -> {
                    notSenders = nullableListOfStringAdapter.fromJson(reader)
                    notSendersSet = true
                }
                3 -> {
                    types = nullableListOfStringAdapter.fromJson(reader)
                    typesSet = true
                }
                4 -> {
                    notTypes = nullableListOfStringAdapter.fromJson(reader)
                    notTypesSet = true
                }
            }
        }
        reader.endObject()

        // Create new one with defaults.
        val default = EventFilter()

        // Only flagged fields replace the defaults, so defaults from EventFilter's constructor
        // survive for keys missing from the input.
        return default.copy(
                limit = if (limitSet) limit else default.limit,
                senders = if (sendersSet) senders else default.senders,
                notSenders = if (notSendersSet) notSenders else default.notSenders,
                types = if (typesSet) types else default.types,
                notTypes = if (notTypesSet) notTypes else default.notTypes
        )
    }

    override fun toJson(writer: JsonWriter, value: EventFilter?) {
        if (value == null) {
            // Callers must wrap this adapter with nullSafe() if a null EventFilter can reach it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        // All five names are written every time; the writer's serializeNulls setting decides
        // whether a null value comes out as null or is dropped together with its name.
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("senders")
        nullableListOfStringAdapter.toJson(writer, value.senders)
        writer.name("not_senders")
        nullableListOfStringAdapter.toJson(writer, value.notSenders)
        writer.name("types")
        nullableListOfStringAdapter.toJson(writer, value.types)
        writer.name("not_types")
        nullableListOfStringAdapter.toJson(writer, value.notTypes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventFilter)"
    }
}
