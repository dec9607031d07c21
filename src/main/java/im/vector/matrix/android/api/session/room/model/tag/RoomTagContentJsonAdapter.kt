/*
 * Converts RoomTagContent to and from a JSON object whose only recognised key is tags, a map from
 * tag name to an optional map of string keys to arbitrary values. Unknown keys are skipped. A
 * missing tags key leaves the emptyMap default, while an explicit null is rejected. toJson always
 * writes the tags key.
 */
package im.vector.matrix.android.api.session.room.model.tag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RoomTagContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomTagContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    private val mapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any>?>> =
            moshi.adapter<Map<String, Map<String, Any>?>>(Types.newParameterizedType(Map::class.java,
            String::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "tags")

    override fun fromJson(reader: JsonReader): RoomTagContent {
        var tags: Map<String, Map<String, Any>?>? = null
        var tagsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = mapOfStringMapOfStringAnyAdapter.fromJson(reader)
                    // tags is non-nullable in RoomTagContent, so "tags": null fails with a
                    // JsonDataException that cites the reader path.
                    if (tags == null) {
                        throw JsonDataException("Non-null value 'tags' was null at ${reader.path}")
                    }
                    tagsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned for the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = RoomTagContent()
        return result.copy(
            tags = if (tagsSet) tags!! else result.tags
        )
    }

    override fun toJson(writer: JsonWriter, value: RoomTagContent?) {
        if (value == null) {
            // Null input throws here; wrap the adapter with nullSafe() to write nullable values.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        mapOfStringMapOfStringAnyAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomTagContent)"
}
