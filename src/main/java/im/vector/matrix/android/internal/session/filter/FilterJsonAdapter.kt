/*
 * Converts Filter values to and from JSON objects, following the same pattern as
 * EventFilterJsonAdapter. Nested EventFilter and RoomFilter values are handed to adapters obtained
 * from the same Moshi instance. fromJson reads the object in one pass and records which of the
 * five keys were present. It then overlays only those keys onto a default Filter(), so absent keys
 * keep their defaults while explicit nulls become null. toJson always writes the five keys in
 * options order.
 */
package im.vector.matrix.android.internal.session.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {
    /**
     * The when branches in fromJson depend on this order, because selectName returns each key's
     * index here and -1 for anything else.
     */
    private val options = JsonReader.Options.of("event_fields",
            "event_format",
            "presence",
            "account_data",
            "room")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java)
                    , emptySet(), "eventFields")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eventFormat")
    /**
     * One adapter instance decodes both presence and account_data; "presence" only labels Moshi
     * error messages.
     */
    private val nullableEventFilterAdapter: JsonAdapter<EventFilter?> = moshi.adapter(EventFilter::class.java, emptySet(), "presence")
    /**
     * RoomFilter parsing is delegated entirely to whatever adapter this Moshi instance resolves
     * for RoomFilter.
     */
    private val nullableRoomFilterAdapter: JsonAdapter<RoomFilter?> = moshi.adapter(RoomFilter::class.java, emptySet(), "room")

    override fun fromJson(reader: JsonReader): Filter {
        var eventFields: List<String>? = null
        // The Set flags keep "key missing" apart from "key present with null": {"room": null}
        // gives room null, while {} keeps default.room.
        var eventFieldsSet = false
        var eventFormat: String? = null
        var eventFormatSet = false
        var presence: EventFilter? = null
        var presenceSet = false
        var accountData: EventFilter? = null
        var accountDataSet = false
        var room: RoomFilter? = null
        var roomSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so unknown keys of any
                    // shape are ignored without breaking the loop.
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value replaces the earlier one.
                    eventFields = nullableListOfStringAdapter.fromJson(reader)
                    eventFieldsSet = true
                }
                1 -> {
                    eventFormat = nullableStringAdapter.fromJson(reader)
                    eventFormatSet = true
                }
                2 -> {
                    presence = nullableEventFilterAdapter.fromJson(reader)
                    presenceSet = true
                }
                3 -> {
                    accountData = nullableEventFilterAdapter.fromJson(reader)
                    accountDataSet = true
                }
                4 -> {
                    room = nullableRoomFilterAdapter.fromJson(reader)
                    roomSet = true
                }
            }
        }
        reader.endObject()

        // Create new one with defaults.
        val default = Filter()

        // copy keeps every default of Filter() and changes only the flagged fields.
        return default.copy(
                eventFields = if (eventFieldsSet) eventFields else default.eventFields,
                eventFormat = if (eventFormatSet) eventFormat else default.eventFormat,
                presence = if (presenceSet) presence else default.presence,
                accountData = if (accountDataSet) accountData else default.accountData,
                room = if (roomSet) room else default.room
        )
    }

    override fun toJson(writer: JsonWriter, value: Filter?) {
        if (value == null) {
            // Nullable properties should pass through nullSafe() so that this exception is not
            // thrown.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_fields")
        nullableListOfStringAdapter.toJson(writer, value.eventFields)
        writer.name("event_format")
        nullableStringAdapter.toJson(writer, value.eventFormat)
        writer.name("presence")
        // The nested adapters write their own objects inline, so a presence EventFilter comes out
        // as an object nested under "presence".
        nullableEventFilterAdapter.toJson(writer, value.presence)
        writer.name("account_data")
        nullableEventFilterAdapter.toJson(writer, value.accountData)
        writer.name("room")
        // Whether null fields such as a missing room are written as null or left out depends on
        // the writer's serializeNulls setting.
        nullableRoomFilterAdapter.toJson(writer, value.room)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Filter)"
    }
}
