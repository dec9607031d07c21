package im.vector.matrix.android.internal.crypto.algorithms.olm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so a JSON object with any subset of these keys, or
 * none at all, still yields an instance.
 */
@JsonClass(generateAdapter = true)
data class OlmDecryptionResult(
        /**
         * The decrypted payload.
         */
        @Json(name = "payload") val payload: Map<String, Any>? = null,

        /**
         * The keys claimed by the sender of the message.
         * it is a dictionary which keys are the keys name.
         * The values are the fingerprint keys.
         */
        @Json(name = "keysClaimed") val keysClaimed: Map<String, String>? = null,

        /**
         * The key of the sender of the message.
         */
        @Json(name = "senderKey") val senderKey: String? = null,

        /**
         * forwarding chain curve25519 key
         */
        @Json(name = "forwardingCurve25519KeyChain") val forwardingCurve25519KeyChain: List<String>? = null
)
