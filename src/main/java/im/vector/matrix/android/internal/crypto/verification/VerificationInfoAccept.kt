package im.vector.matrix.android.internal.crypto.verification

/**
 * m.key.verification.accept: accepts a SAS verification, with the methods chosen and the commitment to a key.
 */
interface VerificationInfoAccept : VerificationInfo {
    val keyAgreementProtocol: String?
    val hash: String?
    val messageAuthenticationCode: String?
    val shortAuthenticationStrings: List<String>?
    /** The hash of the accepter's public key and of the canonical start message. */
    val commitment: String?
}
