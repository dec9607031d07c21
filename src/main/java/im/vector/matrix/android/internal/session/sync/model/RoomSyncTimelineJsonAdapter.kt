package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.api.session.events.model.Event

/** Adapter for binding [RoomSyncTimeline]. */
public class RoomSyncTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<RoomSyncTimeline>() {
  /**
   * Indices follow this order and must match the when branches below; "prev_batch" fills
   * prevToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("events", "limited", "prev_batch")
  private val listOfEventAdapter: JsonAdapter<List<Event>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
      "events")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "limited")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prevToken")

  override fun fromJson(reader: JsonReader): RoomSyncTimeline {
    var events: List<Event>? = null
    var limited: Boolean? = null
    var prevToken: String? = null
    // Tells an explicit JSON null (sets prevToken to null) apart from an absent key (keeps the
    // default).
    var prevTokenSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for "events" is rejected. A missing key leaves events null, and the
          // default is used.
          events = listOfEventAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'events' was null at ${reader.path}")
        }
        1 -> {
          limited = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'limited' was null at ${reader.path}")
        }
        2 -> {
          prevToken = nullableStringAdapter.fromJson(reader)
          prevTokenSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including nested objects or arrays, so the reader stays aligned
          // with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The no-arg instance supplies the defaults for every key the JSON left out.
    val result = RoomSyncTimeline()
    return result.copy(
        events = events ?: result.events,
        limited = limited ?: result.limited,
        prevToken = if (prevTokenSet) prevToken else result.prevToken
    )
  }

  /**
   * This adapter does not write null itself; a nullable RoomSyncTimeline needs the nullSafe()
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value: RoomSyncTimeline?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    listOfEventAdapter.toJson(writer, value.events)
    writer.name("limited")
    booleanAdapter.toJson(writer, value.limited)
    writer.name("prev_batch")
    // A null prevToken is still handed to the writer, which emits JSON null or drops the pair,
    // depending on its null setting.
    nullableStringAdapter.toJson(writer, value.prevToken)
    writer.endObject()
  }

  /**
   * The capacity is only a size hint; the 38-character result fits.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RoomSyncTimeline").append(')')
    }
}
