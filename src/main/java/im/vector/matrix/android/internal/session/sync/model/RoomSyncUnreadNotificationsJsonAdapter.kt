package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.api.session.events.model.Event

/** Adapter for binding [RoomSyncUnreadNotifications]. */
public class RoomSyncUnreadNotificationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoomSyncUnreadNotifications>() {
  /**
   * Indices 0, 1 and 2 map to the when branches in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("events", "notification_count",
      "highlight_count")
  private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
      "events")
  /**
   * Uses javaObjectType (boxed Integer) so null is allowed; both counts share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "notificationCount")

  override fun fromJson(reader: JsonReader): RoomSyncUnreadNotifications {
    var events: List<Event>? = null
    var notificationCount: Int? = null
    var highlightCount: Int? = null
    // The flags separate "key present" from "value non-null". With null defaults both give null,
    // but a non-null default would then apply only to absent keys.
    var eventsSet = false
    var notificationCountSet = false
    var highlightCountSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is accepted here, unlike the non-null fields in the other adapters.
          events = nullableListOfEventAdapter.fromJson(reader)
          eventsSet = true
        }
        1 -> {
          notificationCount = nullableIntAdapter.fromJson(reader)
          notificationCountSet = true
        }
        2 -> {
          highlightCount = nullableIntAdapter.fromJson(reader)
          highlightCountSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips unknown keys with their full value, so newer server fields don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = RoomSyncUnreadNotifications()
    // Each field takes the parsed value only when its key appeared, otherwise the constructor
    // default.
    return result.copy(
        events = if (eventsSet) events else result.events,
        notificationCount = if (notificationCountSet) notificationCount else
            result.notificationCount,
        highlightCount = if (highlightCountSet) highlightCount else result.highlightCount
    )
  }

  /**
   * Non-null only; use nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value: RoomSyncUnreadNotifications?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    nullableListOfEventAdapter.toJson(writer, value.events)
    writer.name("notification_count")
    nullableIntAdapter.toJson(writer, value.notificationCount)
    writer.name("highlight_count")
    nullableIntAdapter.toJson(writer, value.highlightCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RoomSyncUnreadNotifications").append(')')
    }
}
