/*
 * Converts OlmPayloadContent to and from a JSON object with the keys room_id, sender, recipient,
 * recipient_keys and keys: three of them hold strings and two hold string-to-string maps. Reading
 * walks the object once and matches each key against a fixed option table. It records both the
 * value and whether the key appeared. The result starts from a default OlmPayloadContent and
 * replaces only the fields whose keys were present. Writing emits the same five keys in a fixed
 * order through the same two value adapters.
 */
package im.vector.matrix.android.internal.crypto.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class OlmPayloadContentJsonAdapter(moshi: Moshi) : JsonAdapter<OlmPayloadContent>() {
    /**
     * Index order here is the contract for the numbered branches in fromJson, so reordering these
     * names without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "room_id",
            "sender",
            "recipient",
            "recipient_keys",
            "keys")

    /**
     * One nullable string adapter serves room_id, sender and recipient alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "room_id")
    /**
     * Also shared by recipient_keys and keys, so a JSON null for either map yields null rather
     * than an error.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java),
                    emptySet(), "recipient_keys")

    override fun fromJson(reader: JsonReader): OlmPayloadContent? {
        var roomId: String? = null
        var sender: String? = null
        var recipient: String? = null
        var recipientKeys: Map<String, String>? = null
        var keys: Map<String, String>? = null
        // The flags separate an absent key from an explicit null: {"sender": null} sets sender to
        // null, while a missing sender keeps the default.
        var roomIdSet = false
        var senderSet = false
        var recipientSet = false
        var recipientKeysSet = false
        var keysSet = false

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomId = nullableStringAdapter.fromJson(reader)
                    roomIdSet = true
                }
                1 -> {
                    sender = nullableStringAdapter.fromJson(reader)
                    senderSet = true
                }
                2 -> {
                    recipient = nullableStringAdapter.fromJson(reader)
                    recipientSet = true
                }
                3 -> {
                    recipientKeys = nullableMapOfStringStringAdapter.fromJson(reader)
                    recipientKeysSet = true
                }

                4 -> {
                    keys = nullableMapOfStringStringAdapter.fromJson(reader)
                    keysSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = OlmPayloadContent()

        return result.copy(
                room_id = if (roomIdSet) roomId else result.room_id,
                sender = if (senderSet) sender else result.sender,
                recipient = if (recipientSet) recipient else result.recipient,
                recipient_keys = if (recipientKeysSet) recipientKeys else result.recipient_keys,
                keys = if (keysSet) keys else result.keys)
    }

    override fun toJson(writer: JsonWriter, value: OlmPayloadContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value.room_id)
        writer.name("sender")
        nullableStringAdapter.toJson(writer, value.sender)
        writer.name("recipient")
        nullableStringAdapter.toJson(writer, value.recipient)
        writer.name("recipient_keys")
        nullableMapOfStringStringAdapter.toJson(writer, value.recipient_keys)
        writer.name("keys")
        nullableMapOfStringStringAdapter.toJson(writer, value.keys)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OlmPayloadContent)"
}
