package im.vector.matrix.android.internal.crypto.verification

import im.vector.matrix.android.internal.util.JsonCanonicalizer

/**
 * m.key.verification.start: begins a SAS verification, or confirms a QR code scan (method m.reciprocate.v1).
 */
interface VerificationInfoStart : VerificationInfo {
    /** The device ID which starts the verification. */
    val fromDevice: String?
    val method: String?
    val keyAgreementProtocols: List<String>?
    val hashes: List<String>?
    val messageAuthenticationCodes: List<String>?
    val shortAuthenticationStrings: List<String>?
    /** The shared secret of the QR code that was scanned. */
    val sharedSecret: String?

    /** The canonical JSON of this message, which the SAS commitment covers. */
    fun canonicalJson(): String = JsonCanonicalizer.getCanonicalJson(toEventContent() ?: toSendToDeviceObject())
}
