/*
 * Converts sticker message content between JSON and MessageStickerContent using Moshi. The
 * constructor resolves one delegate adapter per property type from the given Moshi instance, and
 * fromJson and toJson send each JSON key through the matching delegate. Reading gathers values
 * into locals with presence flags. It then builds an instance from body alone so the class
 * defaults apply, and copies in only the keys that appeared. Writing emits the same seven keys in
 * a fixed order.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo

import java.io.IOException

class MessageStickerContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageStickerContent>() {
    /**
     * The order of this list fixes the indices that selectName returns in fromJson, from 0 for
     * msgType to 6 for file, so reordering it means renumbering the when branches.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("msgType", "body", "info", "url", "m.relates_to", "m.new_content", "file")
    /**
     * Shared by msgType and body, which are both non-null String properties; fromJson rejects a
     * JSON null read through it.
     */
    private val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msgType")
    private val nullableImageInfoAdapter:JsonAdapter<ImageInfo?> = moshi.adapter(ImageInfo::class.java, emptySet(), "info")
    private val nullableStringAdapter:JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    private val nullableRelationDefaultContentAdapter:JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")
    /**
     * Requested with a parameterized Map<String, Any> type so that Moshi resolves a map adapter
     * for string keys and arbitrary values.
     */
    private val nullableMapOfStringAnyAdapter:JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "newContent")
    private val nullableEncryptedFileInfoAdapter:JsonAdapter<EncryptedFileInfo?> = moshi.adapter(EncryptedFileInfo::class.java, emptySet(), "encryptedFileInfo")

    @Throws(IOException::class)
    override fun fromJson(reader:JsonReader):MessageStickerContent {
        var msgType:String? = null
        var body:String? = null
        var info:ImageInfo? = null
        var url:String? = null
        var relatesTo:RelationDefaultContent? = null
        var newContent:Map<String, Any>? = null
        var encryptedFileInfo:EncryptedFileInfo? = null
        // The presence flags separate an absent key from an explicit null. For
        // {"body":"hi","url":null}, urlSet becomes true and url stays null, so the copy below
        // writes null over the default url. If the key is missing, the default is kept.
        var infoSet = false
        var urlSet = false
        var relatesToSet = false
        var newContentSet = false
        var encryptedFileInfoSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options or -1; a repeated key simply overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once instead of falling back to a
                    // default.
                    msgType = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'msgType' was null at ${reader.path}")
                }
                1 -> {
                    body = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'body' was null at ${reader.path}")
                }
                2 -> {
                    info = nullableImageInfoAdapter.fromJson(reader)
                    infoSet = true
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    urlSet = true
                }
                4 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    relatesToSet = true
                }
                5 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    newContentSet = true
                }
                6 -> {
                    encryptedFileInfo = nullableEncryptedFileInfoAdapter.fromJson(reader)
                    encryptedFileInfoSet = true
                }
            }
        }
        reader.endObject()
        // Start from the defaults, then apply only the properties present in the JSON.
        val result = MessageStickerContent(body = body ?: throw JsonDataException("Required property 'body' missing at ${reader.path}"))
        // msgType uses an elvis fallback instead of a flag because it can only be null when its
        // key was absent.
        return result.copy(msgType = msgType ?: result.msgType, info = if (infoSet)
            info
        else
            result.info, url = if (urlSet)
            url
        else
            result.url, relatesTo = if (relatesToSet)
            relatesTo
        else
            result.relatesTo, newContent = if (newContentSet)
            newContent
        else
            result.newContent, encryptedFileInfo = if (encryptedFileInfoSet)
            encryptedFileInfo
        else
            result.encryptedFileInfo)
    }

    @Throws(IOException::class)
    override fun toJson(writer:JsonWriter, value:MessageStickerContent?) {
        // Null values are refused; callers that need null support wrap this adapter with
        // nullSafe(), which handles null before delegating.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether null entries reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("msgType")
        stringAdapter.toJson(writer, value.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("info")
        nullableImageInfoAdapter.toJson(writer, value.info)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value.relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value.newContent)
        writer.name("file")
        nullableEncryptedFileInfoAdapter.toJson(writer, value.encryptedFileInfo)
        writer.endObject()
    }

    override fun toString():String {
        return "GeneratedJsonAdapter(MessageStickerContent)"
    }
}
