package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.api.util.JsonDict

/** A decrypted event: its clear event (type, content, room), and the keys it came with. */
data class MXEventDecryptionResult(
        val clearEvent: JsonDict,
        val senderCurve25519Key: String? = null,
        val claimedEd25519Key: String? = null,
        val forwardingCurve25519KeyChain: List<String> = emptyList()
)
