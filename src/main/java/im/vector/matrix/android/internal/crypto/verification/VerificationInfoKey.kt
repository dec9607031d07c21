package im.vector.matrix.android.internal.crypto.verification

/**
 * m.key.verification.key: the ephemeral public key of a SAS verification.
 */
interface VerificationInfoKey : VerificationInfo {
    val key: String?
}
