package im.vector.matrix.android.internal.crypto.model.event

import com.squareup.moshi.JsonClass

/**
 * The clear payload of an olm-encrypted message, beside its type and content: who sent it to whom,
 * with which keys, and for which room.
 */
@JsonClass(generateAdapter = true)
internal data class OlmPayloadContent(
        val room_id: String? = null,
        val sender: String? = null,
        val recipient: String? = null,
        /** The recipient's ed25519 key, by "ed25519". */
        val recipient_keys: Map<String, String>? = null,
        /** The sender's ed25519 key, by "ed25519". */
        val keys: Map<String, String>? = null
)
