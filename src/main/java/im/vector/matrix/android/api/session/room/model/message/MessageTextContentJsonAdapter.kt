/*
 * Converts text message content between JSON and MessageTextContent for Moshi. Delegate adapters
 * are resolved once in the constructor and reused on every call. fromJson records each known key
 * together with a presence flag, builds an instance from the two required fields, then copies in
 * the optional keys that were present. toJson writes all six keys in a fixed order.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent

import java.io.IOException

class MessageTextContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageTextContent>() {
    /**
     * The index of each name here is what selectName returns, so 0 is msgtype and 5 is
     * m.new_content; the when branches in fromJson depend on this order.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("msgtype", "body", "format", "formatted_body", "m.relates_to", "m.new_content")
    /**
     * Shared by msgType and body; both are non-null, so fromJson throws when this adapter yields
     * null.
     */
    private val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msgType")
    /**
     * Shared by format and formatted_body, which are both nullable strings.
     */
    private val nullableStringAdapter:JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "format")
    private val nullableRelationDefaultContentAdapter:JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")
    private val nullableMapOfStringAnyAdapter:JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "newContent")

    @Throws(IOException::class)
    override fun fromJson(reader:JsonReader):MessageTextContent {
        var msgType:String? = null
        var body:String? = null
        var format:String? = null
        var formattedBody:String? = null
        var relatesTo:RelationDefaultContent? = null
        var newContent:Map<String, Any>? = null
        // The flags let an explicit null differ from an absent key.
        // {"msgtype":"m.text","body":"hi","format":null} sets formatSet, so format ends up null on
        // purpose. Leaving out the key keeps the constructor default instead.
        var formatSet = false
        var formattedBodySet = false
        var relatesToSet = false
        var newContentSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values; a duplicate known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required field is rejected at the point where it is
                    // read.
                    msgType = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'msgType' was null at ${reader.path}")
                }
                1 -> {
                    body = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'body' was null at ${reader.path}")
                }
                2 -> {
                    format = nullableStringAdapter.fromJson(reader)
                    formatSet = true
                }
                3 -> {
                    formattedBody = nullableStringAdapter.fromJson(reader)
                    formattedBodySet = true
                }
                4 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    relatesToSet = true
                }
                5 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    newContentSet = true
                }
            }
        }
        reader.endObject()
        // Start from the defaults, then apply only the properties present in the JSON.
        val result = MessageTextContent(msgType = msgType ?: throw JsonDataException("Required property 'msgType' missing at ${reader.path}"),
                body = body ?: throw JsonDataException("Required property 'body' missing at ${reader.path}"))
        // Each optional property takes the parsed value only if its key appeared, otherwise the
        // value from the defaults-built instance.
        return result.copy(format = if (formatSet) format else result.format,
                formattedBody = if (formattedBodySet) formattedBody else result.formattedBody,
                relatesTo = if (relatesToSet) relatesTo else result.relatesTo,
                newContent = if (newContentSet) newContent else result.newContent)
    }

    @Throws(IOException::class)
    override fun toJson(writer:JsonWriter, value:MessageTextContent?) {
        // A null value throws; wrapping the adapter with nullSafe() handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written even when null, and the writer's serializeNulls setting decides whether
        // those null entries appear in the output.
        writer.name("msgtype")
        stringAdapter.toJson(writer, value.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value.format)
        writer.name("formatted_body")
        nullableStringAdapter.toJson(writer, value.formattedBody)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value.relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value.newContent)
        writer.endObject()
    }

    /**
     * Names the adapter's target type, for example when the adapter is printed in debug output.
     */
    override fun toString():String {
        return "GeneratedJsonAdapter(MessageTextContent)"
    }
}
