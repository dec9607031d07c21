package im.vector.matrix.android.api.session.crypto.verification

/**
 * Where a verification transaction stands.
 */
sealed class VerificationTxState {
    object None : VerificationTxState()

    // SAS
    object SendingStart : VerificationTxState()
    object Started : VerificationTxState()
    object OnStarted : VerificationTxState()
    object SendingAccept : VerificationTxState()
    object Accepted : VerificationTxState()
    object OnAccepted : VerificationTxState()
    object SendingKey : VerificationTxState()
    object KeySent : VerificationTxState()
    object OnKeyReceived : VerificationTxState()
    object ShortCodeReady : VerificationTxState()
    object ShortCodeAccepted : VerificationTxState()
    object SendingMac : VerificationTxState()
    object MacSent : VerificationTxState()
    object Verifying : VerificationTxState()

    // QR code
    /** The other device says that it scanned the QR code shown here; the user is to confirm. */
    object QrScannedByOther : VerificationTxState()
    /** This device scanned the other's code and waits for the other user to confirm it. */
    object WaitingOtherReciprocateConfirm : VerificationTxState()

    // Final states
    object Verified : VerificationTxState()
    data class Cancelled(val cancelCode: CancelCode, val byMe: Boolean) : VerificationTxState()

    fun isCanceled(): Boolean = this is Cancelled
}
