/*
 * Reads and writes RoomNameContent as a JSON object with one "name" key, passing the value through
 * a nullable String adapter from Moshi. Unknown keys are skipped. The known key is tracked with a
 * flag, so an absent key keeps the default from RoomNameContent().
 */
package im.vector.matrix.android.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoomNameContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomNameContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "name")

  override fun fromJson(reader: JsonReader): RoomNameContent {
    var name: String? = null
    var name_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          name_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {} name_set stays false and the default is kept; with {"name":null} the name is set to
    // null explicitly.
    val result = RoomNameContent()
    return result.copy(
      name = if (name_set) name else result.name
    )
  }

  override fun toJson(writer: JsonWriter, value: RoomNameContent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RoomNameContent)"
}
