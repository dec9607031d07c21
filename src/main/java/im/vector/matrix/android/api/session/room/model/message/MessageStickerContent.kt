package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo

/**
 * Content of an m.sticker event. Stickers have no msgtype on the wire, so msgType keeps the event type.
 */
@JsonClass(generateAdapter = true)
data class MessageStickerContent(
        @Json(name = "msgType") override val msgType: String = "m.sticker",
        @Json(name = "body") override val body: String,
        @Json(name = "info") val info: ImageInfo? = null,
        @Json(name = "url") val url: String? = null,
        @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
        @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null,
        /**
         * Replaces url when the room is encrypted.
         */
        @Json(name = "file") val encryptedFileInfo: EncryptedFileInfo? = null
) : MessageContent
