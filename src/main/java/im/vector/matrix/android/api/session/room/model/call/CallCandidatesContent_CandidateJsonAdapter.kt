/*
 * Converts a call candidate between JSON and CallCandidatesContent.Candidate using Moshi's
 * streaming reader and writer. fromJson walks the object once and sends each known key to one
 * shared string adapter by its position in options. It skips any other key and builds the
 * Candidate only after the object closes, so a JSON null or a missing key ends in
 * JsonDataException. toJson writes the three keys back in a fixed order.
 */
package im.vector.matrix.android.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallCandidatesContent_CandidateJsonAdapter(moshi: Moshi) : JsonAdapter<CallCandidatesContent.Candidate>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0, 1 and 2 depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sdpMid", "sdpMLineIndex", "candidate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sdpMid")

    override fun fromJson(reader: JsonReader): CallCandidatesContent.Candidate {
        // Each local stays null until its key is read; a null left after the loop means the key
        // was absent.
        var sdpMid: String? = null
        var sdpMLineIndex: String? = null
        var candidate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, before the missing-key check can run.
                0 -> sdpMid = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'sdpMid' was null at ${reader.path}")
                1 -> sdpMLineIndex = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'sdpMLineIndex' was null at ${reader.path}")
                2 -> candidate = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'candidate' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"sdpMid":"0","candidate":"c"} reaches this point with sdpMLineIndex still
        // null and throws its missing-property error.
        return CallCandidatesContent.Candidate(
                sdpMid = sdpMid ?: throw JsonDataException("Required property 'sdpMid' missing at ${reader.path}"),
                sdpMLineIndex = sdpMLineIndex
                        ?: throw JsonDataException("Required property 'sdpMLineIndex' missing at ${reader.path}"),
                candidate = candidate ?: throw JsonDataException("Required property 'candidate' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: CallCandidatesContent.Candidate?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sdpMid")
        stringAdapter.toJson(writer, value.sdpMid)
        writer.name("sdpMLineIndex")
        stringAdapter.toJson(writer, value.sdpMLineIndex)
        writer.name("candidate")
        stringAdapter.toJson(writer, value.candidate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CallCandidatesContent.Candidate)"
    }
}
