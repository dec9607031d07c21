package im.vector.matrix.android.api.session.content

import android.net.Uri

/**
 * A file that the user picked to send: where to read it, and what is known of it.
 */
data class ContentAttachmentData(
        val size: Long = 0,
        val height: Long? = 0,
        val width: Long? = 0,
        val name: String? = null,
        val queryUri: Uri,
        val mimeType: String?,
        val type: Type
) {
    enum class Type {
        FILE,
        IMAGE,
        AUDIO,
        VIDEO
    }
}
