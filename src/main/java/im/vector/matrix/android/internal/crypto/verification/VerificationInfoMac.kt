package im.vector.matrix.android.internal.crypto.verification

/**
 * m.key.verification.mac: the MACs of the keys that the sender verifies, by key id, and of the list of key ids.
 */
interface VerificationInfoMac : VerificationInfo {
    val mac: Map<String, String>?
    val keys: String?
}
