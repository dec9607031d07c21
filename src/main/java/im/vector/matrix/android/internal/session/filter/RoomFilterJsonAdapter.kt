/*
 * Converts RoomFilter to and from a JSON object with snake_case keys, handing each field's value
 * to one of three shared delegate adapters. Reading marks each key it meets, so keys missing from
 * the JSON keep the values of a default RoomFilter(), while present keys override them, even when
 * explicitly null. Unknown keys are skipped. Writing emits all seven names in one fixed order.
 */
package im.vector.matrix.android.internal.session.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RoomFilterJsonAdapter(moshi: Moshi) : JsonAdapter<RoomFilter>() {

    /**
     * Positions here must match the when branches in fromJson, because selectName returns the
     * index of the matched name. For example, "state" gives 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("not_rooms",
        "rooms", "ephemeral", "include_leave", "state", "timeline", "account_data")
    /**
     * This one list adapter serves both not_rooms and rooms.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types
        .newParameterizedType(MutableList::class.java, String::class.java),
    emptySet(), "notRooms")
    /**
     * This adapter is shared by the ephemeral, state, timeline and account_data fields.
     */
    private val roomEventFilterAdapter: JsonAdapter<RoomEventFilter?> = moshi.adapter(RoomEventFilter::class.java,
    emptySet(), "ephemeral")
    /**
     * javaObjectType requests a boxed Boolean, so a JSON null can be read as a Kotlin null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
    emptySet(), "includeLeave")

    override fun toString(): String = "GeneratedJsonAdapter(RoomFilter)"

    override fun fromJson(reader: JsonReader): RoomFilter {
        var notRooms: List<String>? = null
        var rooms: List<String>? = null
        var ephemeral: RoomEventFilter? = null
        var includeLeave: Boolean? = null
        var state: RoomEventFilter? = null
        var timeline: RoomEventFilter? = null
        var accountData: RoomEventFilter? = null
        // These flags tell a key that is absent apart from a key sent as null, since both leave
        // the value variable null.
        var notRooms_set = false
        var rooms_set = false
        var ephemeral_set = false
        var includeLeave_set = false
        var state_set = false
        var timeline_set = false
        var accountData_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which sends it to the skip
            // branch.
            when (reader.selectName(options)) {
                0 -> {
                    notRooms = stringListAdapter.fromJson(reader)
                    notRooms_set = true
                }
                1 -> {
                    rooms = stringListAdapter.fromJson(reader)
                    rooms_set = true
                }
                2 -> {
                    ephemeral = roomEventFilterAdapter.fromJson(reader)
                    ephemeral_set = true
                }
                3 -> {
                    includeLeave = booleanAdapter.fromJson(reader)
                    includeLeave_set = true
                }
                4 -> {
                    state = roomEventFilterAdapter.fromJson(reader)
                    state_set = true
                }
                5 -> {
                    timeline = roomEventFilterAdapter.fromJson(reader)
                    timeline_set = true
                }
                6 -> {
                    accountData = roomEventFilterAdapter.fromJson(reader)
                    accountData_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fall back to this default. For example, {"rooms":null} sets rooms to null,
        // but an empty object copies every field from RoomFilter().
        val _default = RoomFilter()

        return _default.copy(
            notRooms = if (notRooms_set) notRooms else _default.notRooms,
            rooms = if (rooms_set) rooms else _default.rooms,
            ephemeral = if (ephemeral_set) ephemeral else _default.ephemeral,
            includeLeave = if (includeLeave_set) includeLeave else _default.includeLeave,
            state = if (state_set) state else _default.state,
            timeline = if (timeline_set) timeline else _default.timeline,
            accountData = if (accountData_set) accountData else _default.accountData
        )
    }

    override fun toJson(writer: JsonWriter, value: RoomFilter?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written every time, even when the input omitted them.
        writer.beginObject()
        writer.name("not_rooms")
        stringListAdapter.toJson(writer, value.notRooms)
        writer.name("rooms")
        stringListAdapter.toJson(writer, value.rooms)
        writer.name("ephemeral")
        roomEventFilterAdapter.toJson(writer, value.ephemeral)
        writer.name("include_leave")
        booleanAdapter.toJson(writer, value.includeLeave)
        writer.name("state")
        roomEventFilterAdapter.toJson(writer, value.state)
        writer.name("timeline")
        roomEventFilterAdapter.toJson(writer, value.timeline)
        writer.name("account_data")
        roomEventFilterAdapter.toJson(writer, value.accountData)
        writer.endObject()
    }
}
