package im.vector.matrix.android.internal.crypto.model

/**
 * This class defines a result for encrypted content event.
 *
 * @property eventContent event content
 * @property eventType new event type
 */
data class MXEncryptEventContentResult(
        val eventContent: Map<String, Any>,
        val eventType: String
)
