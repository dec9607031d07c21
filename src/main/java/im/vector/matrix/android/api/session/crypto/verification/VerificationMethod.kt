package im.vector.matrix.android.api.session.crypto.verification

/**
 * The ways of verifying a device that this device can offer.
 */
enum class VerificationMethod {
    /** Comparing a short authentication string (emoji or decimals). */
    SAS,
    /** Showing a QR code for the other device to scan. */
    QR_CODE_SHOW,
    /** Scanning the QR code of the other device. */
    QR_CODE_SCAN
}
