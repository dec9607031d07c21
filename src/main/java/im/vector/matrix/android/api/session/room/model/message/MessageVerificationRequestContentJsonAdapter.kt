/*
 * Converts MessageVerificationRequestContent to and from JSON with Moshi, mapping each Kotlin
 * property to a fixed JSON key such as "msgtype", "from_device", "to" or "m.relates_to". The
 * constructor builds one delegate adapter per value type, and every read and write reuses them.
 * Reading matches each key by its position in an options table, rejects explicit nulls and missing
 * values for required fields, then copies optional values onto the result so that absent keys keep
 * the class defaults. Writing emits all eleven keys in one fixed order.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent

// ktlint-disable max-line-length
class MessageVerificationRequestContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageVerificationRequestContent>() {
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("MessageVerificationRequestContent")
                .append(')')
    }

    /**
     * The position of each name is what selectName returns in fromJson, so "to" yields 4 and
     * "transactionId" yields 10; reordering or inserting a name here means renumbering the when
     * branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msgtype",
            "body",
            "from_device",
            "methods",
            "to",
            "timestamp",
            "format",
            "formatted_body",
            "m.relates_to",
            "m.new_content",
            "transactionId")

    /**
     * Shared by msgType, body and toUserId; the checks after each read turn a JSON null into a
     * JsonDataException that carries the reader path.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "msgType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "fromDevice")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "methods")

    /**
     * javaObjectType picks the boxed Long so that a JSON null can be read as a Kotlin null instead
     * of needing a primitive value.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "timestamp")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter<RelationDefaultContent?>(RelationDefaultContent::class.java, emptySet(), "relatesTo"
            )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "newContent")

    override fun fromJson(reader: JsonReader): MessageVerificationRequestContent {
        // Every local starts as null, so a null alone cannot tell an absent key from an explicit
        // JSON null; the Set flags record presence for the fields whose defaults are applied
        // later.
        var msgType: String? = null
        var body: String? = null
        var fromDevice: String? = null
        var methods: List<String>? = null
        var toUserId: String? = null
        var timestamp: Long? = null
        var format: String? = null
        var formatSet = false
        var formattedBody: String? = null
        var formattedBodySet = false
        var relatesTo: RelationDefaultContent? = null
        var relatesToSet = false
        var newContent: Map<String, Any>? = null
        var newContentSet = false
        var transactionId: String? = null
        var transactionIdSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options returns -1, which the last branch handles, so any extra keys
            // in the event content are tolerated.
            when (reader.selectName(this.options)) {
                0 -> {
                    msgType = this.stringAdapter.fromJson(reader)
                    if (msgType == null) {
                        throw JsonDataException("Non-null value 'msgType' was null at ${reader.path}")
                    }
                }
                1 -> {
                    body = this.stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw JsonDataException("Non-null value 'body' was null at ${reader.path}")
                    }
                }
                2 -> {
                    fromDevice = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    methods = this.listOfStringAdapter.fromJson(reader)
                    if (methods == null) {
                        throw JsonDataException("Non-null value 'methods' was null at ${reader.path}")
                    }
                }
                4 -> {
                    toUserId = this.stringAdapter.fromJson(reader)
                    if (toUserId == null) {
                        throw JsonDataException("Non-null value 'toUserId' was null at ${reader.path}")
                    }
                }
                5 -> {
                    timestamp = this.nullableLongAdapter.fromJson(reader)
                }
                6 -> {
                    format = this.nullableStringAdapter.fromJson(reader)
                    formatSet = true
                }
                7 -> {
                    formattedBody = this.nullableStringAdapter.fromJson(reader)
                    formattedBodySet = true
                }
                8 -> {
                    relatesTo = this.nullableRelationDefaultContentAdapter.fromJson(reader)
                    relatesToSet = true
                }
                9 -> {
                    newContent = this.nullableMapOfStringAnyAdapter.fromJson(reader)
                    newContentSet = true
                }
                10 -> {
                    transactionId = this.nullableStringAdapter.fromJson(reader)
                    transactionIdSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked only after the whole object is read, so a missing body,
        // methods or toUserId fails here rather than in the loop. For example,
        // {"body":"a","methods":[],"to":"b"} passes, and fromDevice and timestamp become null.
        var result = MessageVerificationRequestContent(
                body = body ?: throw JsonDataException("Required property 'body' missing at ${reader.path}"),
                fromDevice = fromDevice,
                methods = methods ?: throw JsonDataException("Required property 'methods' missing at ${reader.path}"),
                toUserId = toUserId ?: throw JsonDataException("Required property 'toUserId' missing at ${reader.path}"),
                timestamp = timestamp)
        // Properties absent from the JSON keep the constructor defaults.
        result = result.copy(
                msgType = msgType ?: result.msgType,
                format = if (formatSet) format else result.format,
                formattedBody = if (formattedBodySet) formattedBody else result.formattedBody,
                relatesTo = if (relatesToSet) relatesTo else result.relatesTo,
                newContent = if (newContentSet) newContent else result.newContent,
                transactionId = if (transactionIdSet) transactionId else result.transactionId)
        // msgType needs no flag, because a present null already threw in the loop; a null here can
        // only mean the key was absent, so the default is kept.
        return result
    }

    /**
     * This adapter does not accept a null value itself; callers that need nulls must wrap it with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MessageVerificationRequestContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties are passed to their adapters even when null, so whether those keys
        // show up as null or are dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("msgtype")
        this.stringAdapter.toJson(writer, value.msgType)
        writer.name("body")
        this.stringAdapter.toJson(writer, value.body)
        writer.name("from_device")
        this.nullableStringAdapter.toJson(writer, value.fromDevice)
        writer.name("methods")
        this.listOfStringAdapter.toJson(writer, value.methods)
        writer.name("to")
        this.stringAdapter.toJson(writer, value.toUserId)
        writer.name("timestamp")
        this.nullableLongAdapter.toJson(writer, value.timestamp)
        writer.name("format")
        this.nullableStringAdapter.toJson(writer, value.format)
        writer.name("formatted_body")
        this.nullableStringAdapter.toJson(writer, value.formattedBody)
        writer.name("m.relates_to")
        this.nullableRelationDefaultContentAdapter.toJson(writer, value.relatesTo)
        writer.name("m.new_content")
        this.nullableMapOfStringAnyAdapter.toJson(writer, value.newContent)
        writer.name("transactionId")
        this.nullableStringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }
}
