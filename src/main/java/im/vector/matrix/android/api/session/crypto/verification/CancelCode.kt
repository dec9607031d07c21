/*
 * Pairs each reason for cancelling a verification with its protocol code string and a readable
 * text; safeValueOf turns a received code back into an entry.
 */
package im.vector.matrix.android.api.session.crypto.verification

/**
 * Why a verification was cancelled: the protocol's code and a reason to read.
 */
enum class CancelCode(val value: String, val humanReadable: String) {
    User("m.user", "the user cancelled the verification"),
    Timeout("m.timeout", "the verification process timed out"),
    UnknownTransaction("m.unknown_transaction", "the device does not know about that transaction"),
    UnknownMethod("m.unknown_method", "the device can't agree on a key agreement, hash, MAC, or SAS method"),
    MismatchedCommitment("m.mismatched_commitment", "the hash commitment did not match"),
    MismatchedSas("m.mismatched_sas", "the SAS did not match"),
    UnexpectedMessage("m.unexpected_message", "the device received an unexpected message"),
    InvalidMessage("m.invalid_message", "an invalid message was received"),
    MismatchedKeys("m.key_mismatch", "key mismatch"),
    UserMismatchError("m.user_error", "user mismatch"),
    QrCodeInvalid("m.qr_code.invalid", "invalid QR code"),
    AcceptedByAnotherDevice("m.accepted", "verification request accepted by another device")
}

/**
 * Looks for an exact, case-sensitive match on value. Null, unknown or differently cased codes all
 * fall back to User, so "m.mismatched_sas" gives MismatchedSas but "m.foo" gives User.
 */
fun safeValueOf(code: String?): CancelCode {
    return CancelCode.values().firstOrNull { code == it.value } ?: CancelCode.User
}
