/*
 * Reads and writes RoomKeyContent as a JSON object keyed algorithm, room_id, session_id,
 * session_key and chain_index. fromJson scans the object once and routes each recognised key to a
 * string adapter, or to an untyped adapter for chain_index. It marks which keys it saw, and fields
 * for unseen keys keep the values of a default RoomKeyContent. toJson writes the five keys back in
 * the same order.
 */
package im.vector.matrix.android.internal.crypto.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RoomKeyContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomKeyContent>() {
    /**
     * Branch numbers in fromJson are positions in this list, so names and branches must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "algorithm",
            "room_id",
            "session_id",
            "session_key",
            "chain_index")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "algorithm")
    /**
     * Untyped reading yields Moshi's generic forms: a JSON number comes back as a Double, so
     * chain_index 5 is stored as 5.0, and objects or arrays become maps or lists.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "chainIndex")

    override fun fromJson(reader: JsonReader): RoomKeyContent? {
        var algorithm: String? = null
        var roomId: String? = null
        var sessionId: String? = null
        var sessionKey: String? = null
        var chainIndex: Any? = null
        var algorithmSet = false
        var roomIdSet = false
        var sessionIdSet = false
        var sessionKeySet = false
        // Presence flags keep an explicit JSON null distinct from a missing key; only a key that
        // appears, even with null, overrides the default.
        var chainIndexSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    algorithm = nullableStringAdapter.fromJson(reader)
                    algorithmSet = true
                }
                1 -> {
                    roomId = nullableStringAdapter.fromJson(reader)
                    roomIdSet = true
                }
                2 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }
                3 -> {
                    sessionKey = nullableStringAdapter.fromJson(reader)
                    sessionKeySet = true
                }
                4 -> {
                    chainIndex = nullableAnyAdapter.fromJson(reader)
                    chainIndexSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping the value as well as the name keeps the reader at the next key, and
                    // nested objects or arrays are skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = RoomKeyContent()

        return result.copy(
                algorithm = if (algorithmSet) algorithm else result.algorithm,
                roomId = if (roomIdSet) roomId else result.roomId,
                sessionId = if (sessionIdSet) sessionId else result.sessionId,
                sessionKey = if (sessionKeySet) sessionKey else result.sessionKey,
                chainIndex = if (chainIndexSet) chainIndex else result.chainIndex)
    }

    /**
     * Throws on a null value instead of writing JSON null; wrap with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value: RoomKeyContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algorithm")
        nullableStringAdapter.toJson(writer, value.algorithm)
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value.roomId)
        writer.name("session_id")
        nullableStringAdapter.toJson(writer, value.sessionId)
        writer.name("session_key")
        nullableStringAdapter.toJson(writer, value.sessionKey)
        writer.name("chain_index")
        nullableAnyAdapter.toJson(writer, value.chainIndex)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomKeyContent)"
}
