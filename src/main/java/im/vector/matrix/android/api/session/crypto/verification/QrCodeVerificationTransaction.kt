package im.vector.matrix.android.api.session.crypto.verification

/**
 * A verification where one device scans the QR code that the other one shows.
 */
interface QrCodeVerificationTransaction : VerificationTransaction {

    /**
     * The text of the QR code to show to the other device, null if this device can't show one.
     */
    val qrCodeText: String?

    /**
     * The user scanned the QR code of the other device, which read [otherQrCodeText].
     */
    fun userHasScannedOtherQrCode(otherQrCodeText: String)

    /**
     * The user confirms that the other device scanned the QR code shown here.
     */
    fun otherUserScannedMyQrCode()

    /**
     * The user says that the other device did not scan the QR code shown here: the transaction is cancelled.
     */
    fun otherUserDidNotScannedMyQrCode()
}
