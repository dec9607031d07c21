package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Adapter for binding [RoomsSyncResponse]. */
public class RoomsSyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RoomsSyncResponse>() {
  /**
   * The order sets the selectName indices used by the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("join", "invite", "leave")
  /**
   * Shared by "join" and "leave", since both map room IDs to RoomSync.
   */
  private val mapOfStringRoomSyncAdapter: JsonAdapter<Map<String, RoomSync>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      RoomSync::class.java), emptySet(), "join")
  private val mapOfStringInvitedRoomSyncAdapter: JsonAdapter<Map<String, InvitedRoomSync>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      InvitedRoomSync::class.java), emptySet(), "invite")

  override fun fromJson(reader: JsonReader): RoomsSyncResponse {
    // These stay null only when a key is absent, because explicit nulls throw below.
    var join: Map<String, RoomSync>? = null
    var invite: Map<String, InvitedRoomSync>? = null
    var leave: Map<String, RoomSync>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For input {"join": null} this throws, and the message includes the reader path.
          join = mapOfStringRoomSyncAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'join' was null at ${reader.path}")
        }
        1 -> {
          invite = mapOfStringInvitedRoomSyncAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'invite' was null at ${reader.path}")
        }
        2 -> {
          leave = mapOfStringRoomSyncAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'leave' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = RoomsSyncResponse()
    // An absent section becomes emptyMap(), so callers never get a null map.
    return result.copy(
        join = join ?: result.join,
        invite = invite ?: result.invite,
        leave = leave ?: result.leave
    )
  }

  /**
   * Writes all three keys, even empty maps; a null value needs the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: RoomsSyncResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("join")
    mapOfStringRoomSyncAdapter.toJson(writer, value.join)
    writer.name("invite")
    mapOfStringInvitedRoomSyncAdapter.toJson(writer, value.invite)
    writer.name("leave")
    mapOfStringRoomSyncAdapter.toJson(writer, value.leave)
    writer.endObject()
  }

  /**
   * The capacity is a size hint; the 39-character result fits.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RoomsSyncResponse").append(')')
    }
}
