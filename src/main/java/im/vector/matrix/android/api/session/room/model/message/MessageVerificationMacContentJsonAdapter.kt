/*
 * Converts verification MAC message content between JSON objects and MessageVerificationMacContent
 * with Moshi. The nested adapters are resolved once from the supplied Moshi and reused on every
 * call. Reading matches each key against a fixed options table, hands the value to the matching
 * nested adapter and skips unknown keys. Writing emits the same three keys in a fixed order.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent

/**
 * A [JsonAdapter] for [MessageVerificationMacContent].
 */
class MessageVerificationMacContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageVerificationMacContent>() {
    /**
     * The order of this list fixes what selectName returns: 0 for mac, 1 for keys, 2 for
     * m.relates_to, so reordering it means reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mac", "keys", "m.relates_to")
    /**
     * The last argument is a field name Moshi uses in its error messages, not the JSON key.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "mac")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "keys")
    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

    override fun fromJson(reader: JsonReader): MessageVerificationMacContent {
        var mac: Map<String, String>? = null
        var keys: String? = null
        var relatesTo: RelationDefaultContent? = null

        // The flags tell a key present with a JSON null apart from a missing key: any present key
        // overrides the default, while a missing one keeps the constructor default.
        var mac_set = false
        var keys_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mac = nullableMapOfStringStringAdapter.fromJson(reader)
                    mac_set = true
                }
                1 -> {
                    keys = nullableStringAdapter.fromJson(reader)
                    keys_set = true
                }
                // relatesTo has no flag because it goes straight into the constructor, so a
                // missing key leaves it null.
                2 -> relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed to consume the unmatched name and its value, so the
                    // next loop pass starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"mac": null} sets mac_set, so the copy gives mac = null, while {} keeps
        // whatever defaults the constructor gives mac and keys.
        val result = MessageVerificationMacContent(relatesTo = relatesTo)
        return result.copy(
                mac = if (mac_set) mac else result.mac,
                keys = if (keys_set) keys else result.keys
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageVerificationMacContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All three names are written on every call, whichever fields are null.
        writer.name("mac")
        nullableMapOfStringStringAdapter.toJson(writer, value.mac)
        writer.name("keys")
        nullableStringAdapter.toJson(writer, value.keys)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value.relatesTo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageVerificationMacContent)"
    }
}
