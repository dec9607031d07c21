/*
 * Converts OutgoingRoomKeyRequest to and from a four-key JSON object, delegating each field to an
 * adapter taken once from the Moshi instance at construction. fromJson collects keys in any order
 * into nullable locals and builds the request only after the object closes. A missing or null
 * recipients, requestId or state therefore ends in a JsonDataException, while requestBody may be
 * absent or null. toJson writes the same four keys in a fixed order, so its output reads back
 * through fromJson.
 */
package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.internal.crypto.model.rest.RoomKeyRequestBody

internal class OutgoingRoomKeyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OutgoingRoomKeyRequest>() {

    /**
     * The position of each name sets the index selectName returns, 0 for requestBody through 3 for
     * state, so reordering this list must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("requestBody",
                    "recipients",
                    "requestId",
                    "state")

    private val nullableRoomKeyRequestBodyAdapter: JsonAdapter<RoomKeyRequestBody?> =
            moshi.adapter(RoomKeyRequestBody::class.java, emptySet(), "requestBody")

    /**
     * The nested parameterized type lets Moshi pick adapters for the String keys and the
     * List<String> values instead of treating the map as raw.
     */
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "recipients")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "requestId")

    private val outgoingGossipingRequestStateAdapter: JsonAdapter<OutgoingGossipingRequestState> =
            moshi.adapter(OutgoingGossipingRequestState::class.java,
                    emptySet(), "state")

    override fun fromJson(reader: JsonReader): OutgoingRoomKeyRequest {
        var requestBody: RoomKeyRequestBody? = null
        var recipients: Map<String, List<String>>? = null
        var requestId: String? = null
        var state: OutgoingGossipingRequestState? = null

        reader.beginObject()
        // A key repeated in the input is read each time and the last value wins, since every
        // branch just reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    // RequestBody containing information about the requested keys and the devices that should
                    // share it.
                    requestBody = nullableRoomKeyRequestBodyAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here, at the reader's current
                // path, rather than waiting for the missing-property check below.
                1 -> recipients = mapOfStringListOfStringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'recipients' was null at " + reader.path)
                2 -> requestId = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'requestId' was null at " + reader.path)
                3 -> state = outgoingGossipingRequestStateAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'state' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key never seen stays null, so input holding only requestId and state throws
        // "Required property 'recipients' missing"; requestBody is passed on as null.
        return OutgoingRoomKeyRequest(
                requestBody,
                recipients ?: throw JsonDataException("Required property 'recipients' missing at " + reader.path),
                requestId ?: throw JsonDataException("Required property 'requestId' missing at " + reader.path),
                state ?: throw JsonDataException("Required property 'state' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: OutgoingRoomKeyRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestBody")
        nullableRoomKeyRequestBodyAdapter.toJson(writer, value.requestBody)
        writer.name("recipients")
        mapOfStringListOfStringAdapter.toJson(writer, value.recipients)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("state")
        outgoingGossipingRequestStateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OutgoingRoomKeyRequest)"
    }
}
