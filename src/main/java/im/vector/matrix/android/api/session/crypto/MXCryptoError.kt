/*
 * Models crypto failures as one sealed Throwable, so callers can throw it and match exhaustively
 * on its two kinds: Base, which carries an ErrorType and some text, or OlmError, which wraps the
 * Olm library's exception. The companion holds reason texts, and several of them are format
 * patterns to fill with String.format.
 */
package im.vector.matrix.android.api.session.crypto

import org.matrix.olm.OlmException

/**
 * Why a crypto operation failed.
 */
sealed class MXCryptoError : Throwable() {

    data class Base(val errorType: ErrorType,
                    val technicalMessage: String,
                    /** Human readable, when there is more to tell than the type. */
                    val detailedErrorDescription: String? = null) : MXCryptoError() {
        /**
         * Prefixes the enum name. For example, UNKNOWN_INBOUND_SESSION_ID with "Unknown inbound
         * session id" gives "UNKNOWN_INBOUND_SESSION_ID: Unknown inbound session id".
         * detailedErrorDescription never appears in message.
         */
        override val message: String get() = "$errorType: $technicalMessage"
    }

    data class OlmError(val olmException: OlmException) : MXCryptoError() {
        /**
         * Passes the Olm exception's message through unchanged, so it is null when that exception
         * has none; this kind carries no ErrorType.
         */
        override val message: String? get() = olmException.message
    }

    enum class ErrorType {
        ENCRYPTING_NOT_ENABLED,
        UNABLE_TO_ENCRYPT,
        UNABLE_TO_DECRYPT,
        UNKNOWN_INBOUND_SESSION_ID,
        INBOUND_SESSION_MISMATCH_ROOM_ID,
        MISSING_FIELDS,
        BAD_EVENT_FORMAT,
        MISSING_SENDER_KEY,
        MISSING_CIPHER_TEXT,
        BAD_DECRYPTED_FORMAT,
        NOT_INCLUDE_IN_RECIPIENTS,
        BAD_RECIPIENT,
        BAD_RECIPIENT_KEY,
        FORWARDED_MESSAGE,
        BAD_ROOM,
        BAD_ENCRYPTED_MESSAGE,
        DUPLICATED_MESSAGE_INDEX,
        MISSING_PROPERTY,
        OLM,
        UNKNOWN_DEVICES_CODE,
        UNKNOWN_MESSAGE_INDEX
    }

    companion object {
        /**
         * %1\$s is a positional placeholder, escaped so Kotlin does not read it as a string
         * template. String.format(UNABLE_TO_DECRYPT_REASON, "x") gives "Unable to decrypt x".
         */
        const val UNABLE_TO_DECRYPT_REASON = "Unable to decrypt %1\$s"
        const val UNABLE_TO_ENCRYPT_REASON = "Unable to encrypt %s"
        const val ENCRYPTING_NOT_ENABLED_REASON = "Encryption not enabled"
        const val MISSING_FIELDS_REASON = "Missing fields in input"
        const val BAD_EVENT_FORMAT_TEXT_REASON = "Bad event format"
        const val MISSING_SENDER_KEY_TEXT_REASON = "Missing senderKey"
        const val MISSING_CIPHER_TEXT_REASON = "Missing ciphertext"
        const val NOT_INCLUDED_IN_RECIPIENT_REASON = "Not included in recipients"
        const val BAD_DECRYPTED_FORMAT_TEXT_REASON = "Bad decrypted event format"
        const val BAD_RECIPIENT_REASON = "Message was intended for %1\$s"
        const val BAD_RECIPIENT_KEY_REASON = "Message not intended for this device"
        const val FORWARDED_MESSAGE_REASON = "Message forwarded from %1\$s"
        const val BAD_ENCRYPTED_MESSAGE_REASON = "Bad Encrypted Message"
        const val BAD_ROOM_REASON = "Message intended for room %1\$s"
        const val UNKNOWN_INBOUND_SESSION_ID_REASON = "Unknown inbound session id"
        /**
         * Takes two arguments in order: the expected room id first, then the one found.
         */
        const val INBOUND_SESSION_MISMATCH_ROOM_ID_REASON = "Mismatched room_id for inbound group session (expected %1\$s, was %2\$s)"
        const val DUPLICATE_MESSAGE_INDEX_REASON = "Duplicate message index, possible replay attack %1\$s"
        const val ERROR_MISSING_PROPERTY_REASON = "No '%1\$s' property. Cannot prevent unknown-key attack"
        const val UNKNOWN_DEVICES_REASON = "This room contains unknown devices which have not been verified."
    }
}
