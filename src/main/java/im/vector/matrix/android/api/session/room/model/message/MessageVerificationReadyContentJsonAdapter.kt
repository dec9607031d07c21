/*
 * Reads and writes MessageVerificationReadyContent as JSON with Moshi, for the class that asks
 * Moshi to generate an adapter. Three nested adapters, for a string, a string list and the
 * relation, are built once in the constructor from the supplied Moshi. fromJson walks the object
 * key by key, dispatching through an options table and skipping keys it does not know, then builds
 * the result. toJson writes from_device, methods and m.relates_to in that order.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent

/**
 * A [JsonAdapter] for [MessageVerificationReadyContent].
 */
class MessageVerificationReadyContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageVerificationReadyContent>() {
    /**
     * selectName returns the position in this list, 0 to 2, or -1 when no option matches, and the
     * when branches in fromJson rely on these exact positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_device", "methods", "m.relates_to")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fromDevice")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "methods")
    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

    override fun fromJson(reader: JsonReader): MessageVerificationReadyContent {
        var fromDevice: String? = null
        var methods: List<String>? = null
        var relatesTo: RelationDefaultContent? = null

        // Each flag records whether its key appeared at all, so a key present with a JSON null
        // still overrides the constructor default.
        var fromDevice_set = false
        var methods_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fromDevice = nullableStringAdapter.fromJson(reader)
                    fromDevice_set = true
                }
                1 -> {
                    methods = nullableListOfStringAdapter.fromJson(reader)
                    methods_set = true
                }
                // relatesTo needs no flag, since it is passed directly to the constructor and
                // stays null when the key is absent.
                2 -> relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, so hasNext
                    // and selectName next see a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every constructor default here is null, so an absent key and a key set to null both end
        // as null. Example: {"methods": ["m.sas.v1"]} yields fromDevice = null, methods =
        // [m.sas.v1] and relatesTo = null.
        val result = MessageVerificationReadyContent(relatesTo = relatesTo)
        return result.copy(
                fromDevice = if (fromDevice_set) fromDevice else result.fromDevice,
                methods = if (methods_set) methods else result.methods
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageVerificationReadyContent?) {
        // A null top-level value is rejected, while null fields inside a non-null value go to the
        // nested adapters.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All three names are written on every call, in this order, whether or not their values
        // are null.
        writer.name("from_device")
        nullableStringAdapter.toJson(writer, value.fromDevice)
        writer.name("methods")
        nullableListOfStringAdapter.toJson(writer, value.methods)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value.relatesTo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageVerificationReadyContent)"
    }
}
