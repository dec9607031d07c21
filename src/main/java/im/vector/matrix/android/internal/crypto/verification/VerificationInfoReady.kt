package im.vector.matrix.android.internal.crypto.verification

/**
 * m.key.verification.ready: accepts a verification request.
 */
interface VerificationInfoReady : VerificationInfo {
    /** The device ID which accepts the request. */
    val fromDevice: String?

    /** The verification methods supported by the sender. */
    val methods: List<String>?
}
