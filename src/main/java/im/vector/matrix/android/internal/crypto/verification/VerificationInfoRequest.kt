package im.vector.matrix.android.internal.crypto.verification

/**
 * m.key.verification.request: asks another device to verify this one.
 */
interface VerificationInfoRequest : VerificationInfo {
    /** The device ID which is initiating the request. */
    val fromDevice: String?

    /** The verification methods supported by the sender. */
    val methods: List<String>?

    /** When the request was made, in milliseconds since the epoch. */
    val timestamp: Long?
}
