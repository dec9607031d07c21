/*
 * Converts PublicRoomsResponse to and from a JSON object with the keys next_batch, prev_batch,
 * chunk and total_room_count_estimate, handing each value to a nested Moshi adapter built once in
 * the constructor. fromJson reads the keys in any order into locals and records which ones
 * appeared. It then copies them over a default-constructed instance, so absent keys keep that
 * instance's values while a key present with JSON null stays null. toJson writes all four keys in
 * a fixed order, nulls included.
 */
package im.vector.matrix.android.api.session.room.model.roomdirectory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PublicRoomsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicRoomsResponse>() {
    /**
     * Each name's position here is the number selectName returns in fromJson, so reordering these
     * strings means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next_batch", "prev_batch",
            "chunk", "total_room_count_estimate")

    /**
     * One nullable String adapter serves both next_batch and prev_batch.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "nextBatch")

    private val nullableListOfPublicRoomAdapter: JsonAdapter<List<PublicRoom>?> =
            moshi.adapter<List<PublicRoom>?>(Types.newParameterizedType(List::class.java, PublicRoom::class.java),
            emptySet(), "chunk")

    /**
     * javaObjectType requests the boxed Integer so that a JSON null can be read as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "totalRoomCountEstimate")

    override fun fromJson(reader: JsonReader): PublicRoomsResponse {
        var nextBatch: String? = null
        var prevBatch: String? = null
        var chunk: List<PublicRoom>? = null
        var totalRoomCountEstimate: Int? = null
        // These flags tell a missing key from one present with null: {"next_batch": null} yields
        // null, while leaving the key out keeps the default.
        var nextBatchSet = false
        var prevBatchSet = false
        var chunkSet = false
        var totalRoomCountEstimateSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nextBatch = nullableStringAdapter.fromJson(reader)
                    nextBatchSet = true
                }
                1 -> {
                    prevBatch = nullableStringAdapter.fromJson(reader)
                    prevBatchSet = true
                }
                2 -> {
                    chunk = nullableListOfPublicRoomAdapter.fromJson(reader)
                    chunkSet = true
                }
                3 -> {
                    totalRoomCountEstimate = nullableIntAdapter.fromJson(reader)
                    totalRoomCountEstimateSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 for keys not in options; both the name and its whole
                    // value, nested objects included, must be skipped to keep the reader in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The no-argument instance supplies the fallback for every key that never appeared.
        val result = PublicRoomsResponse()
        return result.copy(
            nextBatch = if (nextBatchSet) nextBatch else result.nextBatch,
            prevBatch = if (prevBatchSet) prevBatch else result.prevBatch,
            chunk = if (chunkSet) chunk else result.chunk,
            totalRoomCountEstimate = if (totalRoomCountEstimateSet) totalRoomCountEstimate else result.totalRoomCountEstimate
        )
    }

    override fun toJson(writer: JsonWriter, value: PublicRoomsResponse?) {
        if (value == null) {
            // A null value is rejected here; callers that write nullable values must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_batch")
        nullableStringAdapter.toJson(writer, value.nextBatch)
        writer.name("prev_batch")
        nullableStringAdapter.toJson(writer, value.prevBatch)
        writer.name("chunk")
        nullableListOfPublicRoomAdapter.toJson(writer, value.chunk)
        writer.name("total_room_count_estimate")
        nullableIntAdapter.toJson(writer, value.totalRoomCountEstimate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PublicRoomsResponse)"
}
