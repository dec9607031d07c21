/*
 * Parses a share intent into either a text or a list of attachments. Each stream URI becomes
 * ContentAttachmentData, with a MIME type, display name, size and media kind read through the
 * content resolver.
 */
package im.vector.riotx.features.share

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import im.vector.matrix.android.api.session.content.ContentAttachmentData

/**
 * What another app shares into this one: a text, or files.
 */
sealed class SharedData {
    data class Text(val text: String) : SharedData()
    data class Attachments(val attachmentData: List<ContentAttachmentData>) : SharedData()

    companion object {
        /** The data of a share intent (one text, one file or several), null if it holds nothing to share. */
        fun fromIntent(intent: Intent, contentResolver: ContentResolver): SharedData? {
            val uris = when (intent.action) {
                // ACTION_SEND carries at most one stream, and a missing one gives an empty list
                // rather than null.
                Intent.ACTION_SEND          -> listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
                Intent.ACTION_SEND_MULTIPLE -> intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM).orEmpty()
                else                        -> return null
            }
            // Streams take precedence: when any URI is present, any shared text is ignored.
            if (uris.isNotEmpty()) {
                return Attachments(uris.map { toAttachmentData(it, intent.type, contentResolver) })
            }
            val text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString()
            // A missing or blank text gives null, and the fragment then finishes the activity.
            return text?.takeIf { it.isNotBlank() }?.let { Text(it) }
        }

        fun toAttachmentData(uri: Uri, intentType: String?, contentResolver: ContentResolver): ContentAttachmentData {
            val mimeType = contentResolver.getType(uri) ?: intentType?.takeIf { !it.endsWith("/*") }
            var name: String? = uri.lastPathSegment
            var size = 0L
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // getColumnIndex gives -1 for an absent column, which is then skipped. A null
                    // display name keeps the path segment as the name, and the size stays 0
                    // without a SIZE column.
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = cursor.getString(it) ?: name }
                    cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }?.let { size = cursor.getLong(it) }
                }
            }
            val type = when {
                mimeType == null                -> ContentAttachmentData.Type.FILE
                mimeType.startsWith("image/") -> ContentAttachmentData.Type.IMAGE
                mimeType.startsWith("video/") -> ContentAttachmentData.Type.VIDEO
                mimeType.startsWith("audio/") -> ContentAttachmentData.Type.AUDIO
                else                            -> ContentAttachmentData.Type.FILE
            }
            return ContentAttachmentData(size = size, name = name, queryUri = uri, mimeType = mimeType, type = type)
        }
    }
}
