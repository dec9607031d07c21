/*
 * Reads and writes PublicRoom as a JSON object with ten keys, matched by their position in
 * options. fromJson stores each known key in a local and skips unknown ones. It then builds a
 * PublicRoom from roomId alone and copies the values it read onto it, so absent keys keep the
 * constructor defaults. Nullable properties track an _isSet flag so that an explicit null
 * overrides the default, while non-null properties reject a JSON null with JsonDataException.
 * toJson writes all ten keys in the same fixed order.
 */
package im.vector.matrix.android.api.session.room.model.roomdirectory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PublicRoomJsonAdapter(moshi: Moshi) : JsonAdapter<PublicRoom>() {
    /**
     * Each name's index here is its branch number in fromJson's when. Reordering this list without
     * renumbering those branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aliases", "canonical_alias", "name", "num_joined_members", "room_id", "topic", "world_readable", "guest_can_join", "avatar_url", "m.federate")

    /**
     * One adapter per value type is shared by all properties of that type. For example,
     * nullableStringAdapter serves canonical_alias, name, topic and avatar_url.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "aliases")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "canonicalAlias")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "numJoinedMembers")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "roomId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "worldReadable")

    override fun fromJson(reader: JsonReader): PublicRoom? {
        var aliases: List<String>? = null
        var aliases_isSet = false// temporary variable
        var canonicalAlias: String? = null
        var canonicalAlias_isSet = false// temporary variable
        var name: String? = null
        var name_isSet = false// temporary variable
        // Non-null properties are held in nullable locals with no flag. A null here can only mean
        // the key never appeared, because a JSON null for them throws below.
        var numJoinedMembers: Int? = null
        var roomId: String? = null
        var topic: String? = null
        var topic_isSet = false// temporary variable
        var worldReadable: Boolean? = null
        var guestCanJoin: Boolean? = null
        var avatarUrl: String? = null
        var avatarUrl_isSet = false// temporary variable
        var isFederated: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aliases = nullableListOfStringAdapter.fromJson(reader)
                    aliases_isSet = true
                }
                1 -> {
                    canonicalAlias = nullableStringAdapter.fromJson(reader)
                    canonicalAlias_isSet = true
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_isSet = true
                }
                // Non-null fields fail right away on an explicit JSON null, reporting reader.path,
                // instead of falling back to the default.
                3 -> numJoinedMembers = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'numJoinedMembers' was null at " + reader.path)
                4 -> roomId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'roomId' was null at " + reader.path)
                5 -> {
                    topic = nullableStringAdapter.fromJson(reader)
                    topic_isSet = true
                }
                6 -> worldReadable = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'worldReadable' was null at " + reader.path)
                7 -> guestCanJoin = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'guestCanJoin' was null at " + reader.path)
                8 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    avatarUrl_isSet = true
                }
                // The key m.federate (index 9) fills isFederated.
                9 -> isFederated = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isFederated' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned at the next
                    // name, so unknown keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only roomId is passed to the constructor, and the other properties start from their
        // defaults. If room_id never appeared, for example in {"name":"x"}, parsing fails here.
        val result = PublicRoom(
                roomId = roomId ?: throw JsonDataException("Required property 'roomId' missing at " + reader.path)
        )
        // For {"room_id":"!a","topic":null}, topic becomes null through its flag, while an absent
        // guest_can_join keeps result.guestCanJoin through the ?: fallback.
        return result.copy(
                aliases = if (aliases_isSet) aliases else result.aliases,
                canonicalAlias = if (canonicalAlias_isSet) canonicalAlias else result.canonicalAlias,
                name = if (name_isSet) name else result.name,
                numJoinedMembers = numJoinedMembers ?: result.numJoinedMembers,
                topic = if (topic_isSet) topic else result.topic,
                worldReadable = worldReadable ?: result.worldReadable,
                guestCanJoin = guestCanJoin ?: result.guestCanJoin,
                avatarUrl = if (avatarUrl_isSet) avatarUrl else result.avatarUrl,
                isFederated = isFederated ?: result.isFederated)
    }

    override fun toJson(writer: JsonWriter, value: PublicRoom?) {
        if (value == null) {
            // Null values are rejected; wrap the adapter with nullSafe() to write nullable
            // PublicRoom values.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is emitted in options order. Nullable values go through the nullable adapters,
        // so a null property is passed to them as null rather than skipped here.
        writer.name("aliases")
        nullableListOfStringAdapter.toJson(writer, value.aliases)
        writer.name("canonical_alias")
        nullableStringAdapter.toJson(writer, value.canonicalAlias)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("num_joined_members")
        intAdapter.toJson(writer, value.numJoinedMembers)
        writer.name("room_id")
        stringAdapter.toJson(writer, value.roomId)
        writer.name("topic")
        nullableStringAdapter.toJson(writer, value.topic)
        writer.name("world_readable")
        booleanAdapter.toJson(writer, value.worldReadable)
        writer.name("guest_can_join")
        booleanAdapter.toJson(writer, value.guestCanJoin)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("m.federate")
        booleanAdapter.toJson(writer, value.isFederated)
        writer.endObject()
    }

    /**
     * Describes the adapter by its target type when it is printed.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PublicRoom").append(')')
    }

}
