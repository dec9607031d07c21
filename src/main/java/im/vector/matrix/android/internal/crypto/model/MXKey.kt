/*
 * Represents a claimed one-time key, parsed by from() from a map whose first entry is keyed
 * "type:keyId".
 */
package im.vector.matrix.android.internal.crypto.model

import im.vector.matrix.android.api.util.JsonDict

/** A one-time key, as claimed: "signed_curve25519:keyId" -> {"key", "signatures"}. */
data class MXKey(
        val type: String,
        val keyId: String,
        val value: String,
        val signatures: Map<String, Map<String, String>>
) {
    fun signalableJSONDictionary(): Map<String, Any> = mapOf("key" to value)

    fun signatureForUserId(userId: String, signkey: String): String? = signatures[userId]?.get(signkey)

    companion object {
        const val KEY_CURVE_25519_TYPE = "curve25519"
        const val KEY_SIGNED_CURVE_25519_TYPE = "signed_curve25519"

        @Suppress("UNCHECKED_CAST")
        fun from(map: Map<String, JsonDict>?): MXKey? {
            // Only the first entry is read; null or empty input gives null.
            val (id, content) = map?.entries?.firstOrNull() ?: return null
            // limit = 2 splits at the first colon only: "signed_curve25519:AAAB:x" gives type
            // "signed_curve25519" and id "AAAB:x"; an id with no colon returns null.
            val parts = id.split(":", limit = 2).takeIf { it.size == 2 } ?: return null
            val key = content["key"] as? String ?: return null
            return MXKey(parts[0], parts[1], key, content["signatures"] as? Map<String, Map<String, String>> ?: emptyMap())
        }
    }
}
