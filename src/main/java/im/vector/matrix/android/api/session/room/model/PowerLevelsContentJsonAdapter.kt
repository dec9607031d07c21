/*
 * Converts power-level room content between JSON objects and PowerLevelsContent using Moshi.
 * Reading walks the object once and matches each key against a fixed name table. It hands each
 * value to one of three shared delegate adapters, for ints, string-to-int maps and string-to-any
 * maps. A missing key takes the value from a PowerLevelsContent built with no arguments, while a
 * key that is present but JSON null fails. Writing emits every field under the same key names.
 */
package im.vector.matrix.android.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.collections.emptySet

class PowerLevelsContentJsonAdapter(moshi: Moshi) : JsonAdapter<PowerLevelsContent>() {

  /**
   * The position of a key in this table is the index that selectName returns, so the branches 0 to
   * 9 in fromJson must follow this order and spelling.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ban",
      "kick",
      "invite",
      "redact",
      "events_default",
      "events",
      "users_default",
      "users",
      "state_default",
      "notifications")

  /**
   * A single delegate serves all seven integer fields and is built from the primitive int type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "ban")

  /**
   * A single delegate serves both the events map and the users map.
   */
  private val mutableMapOfStringIntAdapter: JsonAdapter<MutableMap<String, Int>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
          Int::class.javaObjectType), emptySet(), "events")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
          emptySet(), "notifications")

  override fun fromJson(reader: JsonReader): PowerLevelsContent {
    // Each local stays null until its key is seen, which is how an absent key is told apart from a
    // present one. A repeated key overwrites the earlier value.
    var ban: Int? = null
    var kick: Int? = null
    var invite: Int? = null
    var redact: Int? = null
    var eventsDefault: Int? = null
    var events: MutableMap<String, Int>? = null
    var usersDefault: Int? = null
    var users: MutableMap<String, Int>? = null
    var stateDefault: Int? = null
    var notifications: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a name that is not in options, selectName returns -1 and leaves the name unconsumed.
      when (reader.selectName(options)) {
        // A key present with JSON null throws instead of falling back to the default: {"ban":
        // null} fails, while {} gives the default ban.
        0 -> ban = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'ban' was null at ${reader.path}")
        1 -> kick = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'kick' was null at ${reader.path}")
        2 -> invite = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'invite' was null at ${reader.path}")
        3 -> redact = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'redact' was null at ${reader.path}")
        4 -> eventsDefault = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'eventsDefault' was null at ${reader.path}")
        5 -> events = mutableMapOfStringIntAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'events' was null at ${reader.path}")
        6 -> usersDefault = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'usersDefault' was null at ${reader.path}")
        7 -> users = mutableMapOfStringIntAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'users' was null at ${reader.path}")
        8 -> stateDefault = intAdapter.fromJson(
            reader) ?: throw JsonDataException("Non-null value 'stateDefault' was null at ${reader.path}")
        9 -> notifications = mapOfStringAnyAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'notifications' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next pass of the loop would try to read it
          // as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Defaults are used only for absent keys. For {"ban": 50, "x": 1}, ban is 50, x is discarded
    // and the other nine fields come from this instance.
    val default = PowerLevelsContent()
    return PowerLevelsContent(ban = ban ?: default.ban,
        kick = kick ?: default.kick,
        invite = invite ?: default.invite,
        redact = redact ?: default.redact,
        eventsDefault = eventsDefault ?: default.eventsDefault,
        events = events ?: default.events,
        usersDefault = usersDefault ?: default.usersDefault,
        users = users ?: default.users,
        stateDefault = stateDefault ?: default.stateDefault,
        notifications = notifications ?: default.notifications)
  }

  override fun toJson(writer: JsonWriter, value: PowerLevelsContent?) {
    // A null value throws before anything is written, so the writer is left untouched.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written on each call, even when it equals its default, so the output always
    // holds all ten keys.
    writer.beginObject()
    writer.name("ban")
    intAdapter.toJson(writer, value.ban)
    writer.name("kick")
    intAdapter.toJson(writer, value.kick)
    writer.name("invite")
    intAdapter.toJson(writer, value.invite)
    writer.name("redact")
    intAdapter.toJson(writer, value.redact)
    writer.name("events_default")
    intAdapter.toJson(writer, value.eventsDefault)
    writer.name("events")
    mutableMapOfStringIntAdapter.toJson(writer, value.events)
    writer.name("users_default")
    intAdapter.toJson(writer, value.usersDefault)
    writer.name("users")
    mutableMapOfStringIntAdapter.toJson(writer, value.users)
    writer.name("state_default")
    intAdapter.toJson(writer, value.stateDefault)
    writer.name("notifications")
    mapOfStringAnyAdapter.toJson(writer, value.notifications)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"PowerLevelsContent"})"
}
