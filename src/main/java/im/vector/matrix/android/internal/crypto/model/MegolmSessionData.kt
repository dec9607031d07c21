package im.vector.matrix.android.internal.crypto.model

import com.squareup.moshi.Json

/** A megolm session as exported: in a key export file or, encrypted, in the key backup. */
data class MegolmSessionData(
        @Json(name = "algorithm") val algorithm: String? = null,
        @Json(name = "session_id") val sessionId: String? = null,
        /** The curve25519 key of the device that created the session. */
        @Json(name = "sender_key") val senderKey: String? = null,
        @Json(name = "room_id") val roomId: String? = null,
        /** The session, exported from its first known index. */
        @Json(name = "session_key") val sessionKey: String? = null,
        /** The keys that the sender claimed: "ed25519" -> key. */
        @Json(name = "sender_claimed_keys") val senderClaimedKeys: Map<String, String>? = null,
        @Json(name = "sender_claimed_ed25519_key") val senderClaimedEd25519Key: String? = null,
        @Json(name = "forwarding_curve25519_key_chain") val forwardingCurve25519KeyChain: List<String>? = null
)
