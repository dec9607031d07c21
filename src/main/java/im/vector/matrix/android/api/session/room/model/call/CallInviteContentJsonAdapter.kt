/*
 * Converts CallInviteContent to and from JSON with Moshi, covering call_id, version, lifetime and
 * the nested offer. fromJson reads keys in any order and sends both numeric fields to one shared
 * Int adapter. It passes the offer object to the adapter Moshi gives for CallInviteContent.Offer
 * and skips any other key. All four fields are required, so a JSON null or a missing key throws
 * JsonDataException. toJson writes the four keys in a fixed order.
 */
package im.vector.matrix.android.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallInviteContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallInviteContent>() {
    /**
     * Order matters: selectName maps call_id, version, lifetime and offer to 0 through 3, matching
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call_id", "version", "lifetime", "offer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "callId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    /**
     * Reading and writing the offer are handed to whatever adapter Moshi returns for the Offer
     * type, so the offer's own rules live there.
     */
    private val offerAdapter: JsonAdapter<CallInviteContent.Offer> = moshi.adapter(CallInviteContent.Offer::class.java, emptySet(), "offer")

    override fun fromJson(reader: JsonReader): CallInviteContent {
        var callId: String? = null
        var version: Int? = null
        var lifetime: Int? = null
        var offer: CallInviteContent.Offer? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> callId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'callId' was null at ${reader.path}")
                1 -> version = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'version' was null at ${reader.path}")
                // lifetime reuses the Int adapter declared for version.
                2 -> lifetime = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lifetime' was null at ${reader.path}")
                3 -> offer = offerAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'offer' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only call_id, version and lifetime passes the loop but
        // throws here because offer is still null.
        return CallInviteContent(
                callId = callId ?: throw JsonDataException("Required property 'callId' missing at ${reader.path}"),
                version = version ?: throw JsonDataException("Required property 'version' missing at ${reader.path}"),
                lifetime = lifetime ?: throw JsonDataException("Required property 'lifetime' missing at ${reader.path}"),
                offer = offer ?: throw JsonDataException("Required property 'offer' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: CallInviteContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("call_id")
        stringAdapter.toJson(writer, value.callId)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("lifetime")
        intAdapter.toJson(writer, value.lifetime)
        // The nested offer is written as whatever the offer adapter emits, after the three scalar
        // keys.
        writer.name("offer")
        offerAdapter.toJson(writer, value.offer)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CallInviteContent)"
    }
}
