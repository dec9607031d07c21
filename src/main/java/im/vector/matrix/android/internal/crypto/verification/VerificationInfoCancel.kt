package im.vector.matrix.android.internal.crypto.verification

/**
 * m.key.verification.cancel: ends a verification, with a code and a reason.
 */
interface VerificationInfoCancel : VerificationInfo {
    val code: String?
    val reason: String?
}
