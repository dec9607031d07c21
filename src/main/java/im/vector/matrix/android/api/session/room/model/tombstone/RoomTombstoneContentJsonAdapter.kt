/*
 * Converts RoomTombstoneContent to and from JSON with the keys body and replacement_room, using
 * one shared string adapter for both. fromJson skips unknown keys and tracks presence only for
 * body. It then builds the result with the replacement room it read and copies in body only if
 * that key appeared. toJson writes both keys in a fixed order.
 */
package im.vector.matrix.android.api.session.room.model.tombstone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoomTombstoneContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomTombstoneContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body", "replacement_room")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): RoomTombstoneContent {
        var body: String? = null
        // replacement_room needs no presence flag because its constructor parameter has no
        // default, so a missing key simply passes null.
        var replacementRoomId: String? = null

        var bodySet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    bodySet = true
                }
                1 -> {
                    replacementRoomId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Body uses its default unless present in the JSON
        val result = RoomTombstoneContent(replacementRoomId = replacementRoomId)
        return result.copy(
                body = if (bodySet) body else result.body
        )
    }

    override fun toJson(writer: JsonWriter, value: RoomTombstoneContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("replacement_room")
        nullableStringAdapter.toJson(writer, value.replacementRoomId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoomTombstoneContent)"
    }
}
