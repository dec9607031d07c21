package im.vector.matrix.android.internal.crypto.model

import org.matrix.olm.OlmException
import org.matrix.olm.OlmInboundGroupSession
import java.io.Serializable

/**
 * A megolm session received for a room, with who sent its key and the chain of devices that forwarded it.
 */
class OlmInboundGroupSessionWrapper2 : Serializable {

    var olmInboundGroupSession: OlmInboundGroupSession? = null
    var roomId: String? = null
    /** The curve25519 key of the device that created the session. */
    var senderKey: String? = null
    /** The keys that the sender claimed: "ed25519" -> key. */
    var keysClaimed: Map<String, String>? = null
    var forwardingCurve25519KeyChain: List<String>? = ArrayList()

    val firstKnownIndex: Long? get() = runCatching { olmInboundGroupSession?.firstKnownIndex }.getOrNull()

    val isVerified: Boolean get() = runCatching { olmInboundGroupSession?.isVerified }.getOrNull() == true

    /** From a session key (as shared in m.room_key) or, when [isImported], from an exported key. */
    constructor(sessionKey: String, isImported: Boolean) {
        olmInboundGroupSession = if (isImported) OlmInboundGroupSession.importSession(sessionKey) else OlmInboundGroupSession(sessionKey)
    }

    /** The session exported from its first known index, or null. */
    fun exportKeys(): String? = try {
        olmInboundGroupSession?.let { it.export(it.firstKnownIndex) }
    } catch (e: OlmException) {
        null
    }
}
