/*
 * Converts UserAccountDataWidgets to and from JSON with Moshi. fromJson matches "type" and
 * "content" through a name table, parses content as a map of string keys to Event objects, and
 * builds the value after the object ends. toJson writes type, then content. Content is required,
 * while a missing type takes the "m.widgets" default.
 */
package im.vector.matrix.android.internal.session.sync.model.accountdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import im.vector.matrix.android.api.session.events.model.Event

class UserAccountDataWidgetsJsonAdapter(moshi: Moshi) : JsonAdapter<UserAccountDataWidgets>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Map<String, Event> is built with Types.newParameterizedType because a generic type cannot be
     * named with a plain class literal.
     */
    private val mapOfStringEventAdapter: JsonAdapter<Map<String, Event>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Event::class.java), emptySet(), "content")

    override fun fromJson(reader: JsonReader): UserAccountDataWidgets {
        var type: String? = null
        var content: Map<String, Event>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 or 1 by position in options, and -1 for any other key, which is
            // skipped together with its value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                1 -> content = mapOfStringEventAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only presence is checked here, since an explicit null was already rejected above. For
        // example, {"type":"x"} throws, while {"content":{}} gives type "m.widgets" and an empty
        // map.
        if (content == null) {
            throw JsonDataException("Required property 'content' missing at ${reader.path}")
        }
        // Build with the default type first, then apply the parsed one if present
        val result = UserAccountDataWidgets(content = content)
        return result.copy(type = type ?: result.type)
    }

    override fun toJson(writer: JsonWriter, value: UserAccountDataWidgets?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("content")
        mapOfStringEventAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserAccountDataWidgets)"
    }
}
