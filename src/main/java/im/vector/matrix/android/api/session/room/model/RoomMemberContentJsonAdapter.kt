/*
 * Converts RoomMemberContent to and from a JSON object using Moshi. Each field's value goes
 * through a sub-adapter that is taken from the Moshi instance once, at construction. Reading
 * gathers values into local variables and "_set" flags. It then builds an object from the required
 * membership alone and copies in only the fields that appeared, so absent keys keep the
 * constructor defaults. Writing emits all seven keys in a fixed order.
 */
package im.vector.matrix.android.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import im.vector.matrix.android.api.session.events.model.UnsignedData

class RoomMemberContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMemberContent>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson, so reordering
   * them without renumbering the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("membership", "reason",
      "displayname", "avatar_url", "is_direct", "third_party_invite", "unsigned")

  private val membershipAdapter: JsonAdapter<Membership> = moshi
      .adapter<Membership>(Membership::class.java, emptySet(), "membership")

  /**
   * This one adapter serves all three nullable string fields: reason, displayname and avatar_url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi
      .adapter<String?>(String::class.java, emptySet(), "reason")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi
      .adapter<Boolean>(Boolean::class.java, emptySet(), "isDirect")

  private val nullableInviteAdapter: JsonAdapter<Invite?> = moshi
      .adapter<Invite?>(Invite::class.java, emptySet(), "thirdPartyInvite")

  private val nullableUnsignedDataAdapter: JsonAdapter<UnsignedData?> = moshi
      .adapter<UnsignedData?>(UnsignedData::class.java, emptySet(), "unsignedData")

  override fun fromJson(reader: JsonReader): RoomMemberContent {
    var membership: Membership? = null
    var isDirect: Boolean? = null
    var reason: String? = null
    var displayName: String? = null
    var avatarUrl: String? = null
    var thirdPartyInvite: Invite? = null
    var unsignedData: UnsignedData? = null
    // The flags separate "key present with null" from "key absent". For
    // {"membership":…,"reason":null}, reason_set becomes true and reason stays null, and that null
    // then replaces any default in the copy step.
    var reason_set = false
    var displayName_set = false
    var avatarUrl_set = false
    var thirdPartyInvite_set = false
    var unsignedData_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for membership or is_direct is rejected here instead of being stored.
        0 -> membership = membershipAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'membership' was null at ${reader.path}")
        1 -> {
          reason = nullableStringAdapter.fromJson(reader)
          reason_set = true
        }
        2 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          displayName_set = true
        }
        3 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          avatarUrl_set = true
        }
        4 -> isDirect = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'isDirect' was null at ${reader.path}")
        5 -> {
          thirdPartyInvite = nullableInviteAdapter.fromJson(reader)
          thirdPartyInvite_set = true
        }
        6 -> {
          unsignedData = nullableUnsignedDataAdapter.fromJson(reader)
          unsignedData_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This consumes the unknown key's value, so the loop resumes at the next key and
          // unrecognised fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Membership is the only constructor argument, so a missing key throws here, and every other
    // field starts from its default.
    val result = RoomMemberContent(
        membership = membership ?: throw JsonDataException(
            "Required property 'membership' missing at ${reader.path}")
    )
    // isDirect has no flag because a null is never stored for it, so null here can only mean the
    // key was absent.
    return result.copy(
        isDirect = isDirect ?: result.isDirect,
        reason = if (reason_set) reason else result.reason,
        displayName = if (displayName_set) displayName else result.displayName,
        avatarUrl = if (avatarUrl_set) avatarUrl else result.avatarUrl,
        thirdPartyInvite = if (thirdPartyInvite_set) thirdPartyInvite else
          result.thirdPartyInvite,
        unsignedData = if (unsignedData_set) unsignedData else result.unsignedData
    )
  }

  override fun toJson(writer: JsonWriter, value: RoomMemberContent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still handed to their adapters, so every key is written; whether nulls
    // appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("membership")
    membershipAdapter.toJson(writer, value.membership)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.name("displayname")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("is_direct")
    booleanAdapter.toJson(writer, value.isDirect)
    writer.name("third_party_invite")
    nullableInviteAdapter.toJson(writer, value.thirdPartyInvite)
    writer.name("unsigned")
    nullableUnsignedDataAdapter.toJson(writer, value.unsignedData)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RoomMemberContent)"
}
