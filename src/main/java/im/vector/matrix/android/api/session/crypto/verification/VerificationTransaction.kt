package im.vector.matrix.android.api.session.crypto.verification

/**
 * One verification between this device and [otherDeviceId] of [otherUserId].
 */
interface VerificationTransaction {

    var state: VerificationTxState

    val transactionId: String
    val otherUserId: String
    var otherDeviceId: String?

    /** Whether the other device started it. */
    val isIncoming: Boolean

    /**
     * Cancels the transaction, as the user wished.
     */
    fun cancel()

    fun cancel(code: CancelCode)

    fun isToDeviceTransport(): Boolean
}
