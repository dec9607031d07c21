/*
 * Converts GetGroupDataWorker.Params to and from a JSON object with Moshi, using one delegate
 * adapter per property type. Reading fills local variables in a field-matching loop, then builds
 * Params from the two required fields and applies lastFailureMessage afterwards through copy.
 * Writing emits all three fields in a fixed order.
 */
package im.vector.matrix.android.internal.session.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetGroupDataWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetGroupDataWorker.Params>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for sessionId, 1 for groupIds, 2
     * for lastFailureMessage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "groupIds", "lastFailureMessage")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionId")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "groupIds")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "lastFailureMessage")

    override fun fromJson(reader: JsonReader): GetGroupDataWorker.Params {
        // lastFailureMessage_ is null both when the field is absent and when it is an explicit
        // JSON null, so this flag is what tells those two cases apart.
        var lastFailureMessageSet = false
        var sessionId: String? = null
        var groupIds: List<String>? = null
        var lastFailureMessage_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // JSON do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once, while a field that is absent is only caught
                // after the loop.
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'sessionId' was null at ${reader.path}")
                1 -> groupIds = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'groupIds' was null at ${reader.path}")
                2 -> {
                    lastFailureMessage_ = nullableStringAdapter.fromJson(reader)
                    lastFailureMessageSet = true
                }
            }
        }
        reader.endObject()
        // For example, {"groupIds":[]} throws because sessionId is missing.
        val params = GetGroupDataWorker.Params(
                sessionId = sessionId ?: throw JsonDataException("Required property 'sessionId' missing at ${reader.path}"),
                groupIds = groupIds ?: throw JsonDataException("Required property 'groupIds' missing at ${reader.path}")
        )
        // Keep the constructor default unless the JSON explicitly provided the field
        return params.copy(lastFailureMessage = if (lastFailureMessageSet) lastFailureMessage_ else params.lastFailureMessage)
    }

    override fun toJson(writer: JsonWriter, value: GetGroupDataWorker.Params?) {
        if (value == null) {
            // A null value throws instead of being written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("groupIds")
        listOfStringAdapter.toJson(writer, value.groupIds)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value.lastFailureMessage)
        writer.endObject()
    }

    /**
     * The 48 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetGroupDataWorker.Params").append(')')
    }
}
