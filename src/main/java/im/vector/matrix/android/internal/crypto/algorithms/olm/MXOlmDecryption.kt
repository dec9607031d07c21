package im.vector.matrix.android.internal.crypto.algorithms.olm

import android.util.Log
import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.crypto.MXEventDecryptionResult
import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.algorithms.IMXDecrypting
import im.vector.matrix.android.internal.crypto.model.event.OlmEventContent
import im.vector.matrix.android.internal.crypto.model.event.OlmPayloadContent
import im.vector.matrix.android.internal.di.MoshiProvider
import org.matrix.olm.OlmMessage

private const val LOG_TAG = "MXOlmDecryption"

/** Decrypts the olm-encrypted to-device events sent to this device. */
internal class MXOlmDecryption(
        // The olm device interface
        private val olmDevice: MXOlmDevice,
        // the matrix userId
        private val userId: String)
    : IMXDecrypting {

    private val moshi = MoshiProvider.providesMoshi()

    @Throws(MXCryptoError::class)
    override fun decryptEvent(event: Event, timeline: String): MXEventDecryptionResult {
        val olmEventContent = event.content?.let { moshi.adapter(OlmEventContent::class.java).fromJsonValue(it) }
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.BAD_EVENT_FORMAT, MXCryptoError.BAD_EVENT_FORMAT_TEXT_REASON)
        val cipherText = olmEventContent.ciphertext
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.MISSING_CIPHER_TEXT, MXCryptoError.MISSING_CIPHER_TEXT_REASON)
        val senderKey = olmEventContent.senderKey
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.MISSING_SENDER_KEY, MXCryptoError.MISSING_SENDER_KEY_TEXT_REASON)
        @Suppress("UNCHECKED_CAST")
        val message = cipherText[olmDevice.deviceCurve25519Key] as? JsonDict
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.NOT_INCLUDE_IN_RECIPIENTS, MXCryptoError.NOT_INCLUDED_IN_RECIPIENT_REASON)

        // The message for myUser
        val decryptedPayload = decryptMessage(message, senderKey)
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.BAD_ENCRYPTED_MESSAGE, MXCryptoError.BAD_ENCRYPTED_MESSAGE_REASON)
        @Suppress("UNCHECKED_CAST")
        val payload = runCatching { moshi.adapter(Map::class.java).fromJson(decryptedPayload) as? JsonDict }.getOrNull()
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.BAD_DECRYPTED_FORMAT, MXCryptoError.BAD_DECRYPTED_FORMAT_TEXT_REASON)
        val olmPayloadContent = moshi.adapter(OlmPayloadContent::class.java).fromJsonValue(payload)
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.BAD_DECRYPTED_FORMAT, MXCryptoError.BAD_DECRYPTED_FORMAT_TEXT_REASON)

        // Check the payload was meant for us, from the device that sent it, so that a message can't be replayed to another
        if (olmPayloadContent.recipient.isNullOrBlank()) {
            throw MXCryptoError.Base(MXCryptoError.ErrorType.MISSING_PROPERTY, String.format(MXCryptoError.ERROR_MISSING_PROPERTY_REASON, "recipient"))
        }
        if (olmPayloadContent.recipient != userId) {
            throw MXCryptoError.Base(MXCryptoError.ErrorType.BAD_RECIPIENT, String.format(MXCryptoError.BAD_RECIPIENT_REASON, olmPayloadContent.recipient))
        }
        val recipientKeys = olmPayloadContent.recipient_keys
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.MISSING_PROPERTY, String.format(MXCryptoError.ERROR_MISSING_PROPERTY_REASON, "recipient_keys"))
        if (recipientKeys["ed25519"] != olmDevice.deviceEd25519Key) {
            throw MXCryptoError.Base(MXCryptoError.ErrorType.BAD_RECIPIENT_KEY, MXCryptoError.BAD_RECIPIENT_KEY_REASON)
        }
        if (olmPayloadContent.sender.isNullOrBlank()) {
            throw MXCryptoError.Base(MXCryptoError.ErrorType.MISSING_PROPERTY, String.format(MXCryptoError.ERROR_MISSING_PROPERTY_REASON, "sender"))
        }
        if (olmPayloadContent.sender != event.senderId) {
            throw MXCryptoError.Base(MXCryptoError.ErrorType.FORWARDED_MESSAGE, String.format(MXCryptoError.FORWARDED_MESSAGE_REASON, olmPayloadContent.sender))
        }
        if (olmPayloadContent.room_id != event.roomId) {
            throw MXCryptoError.Base(MXCryptoError.ErrorType.BAD_ROOM, String.format(MXCryptoError.BAD_ROOM_REASON, olmPayloadContent.room_id))
        }
        val keys = olmPayloadContent.keys
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.MISSING_PROPERTY, String.format(MXCryptoError.ERROR_MISSING_PROPERTY_REASON, "keys"))

        return MXEventDecryptionResult(
                clearEvent = payload,
                senderCurve25519Key = senderKey,
                claimedEd25519Key = keys["ed25519"]
        )
    }

    /**
     * Decrypts [message] ({"type", "body"}) from the device [theirDeviceIdentityKey]: on one of the sessions with it,
     * or, for a pre-key message that none of them sent, on a new inbound session.
     */
    private fun decryptMessage(message: JsonDict, theirDeviceIdentityKey: String): String? {
        val sessionIds = olmDevice.getSessionIds(theirDeviceIdentityKey).orEmpty()
        val messageBody = message["body"] as? String ?: return null
        val messageType = (message["type"] as? Number)?.toInt() ?: return null

        // Try each session in turn
        for (sessionId in sessionIds) {
            val payload = olmDevice.decryptMessage(messageBody, messageType, sessionId, theirDeviceIdentityKey)
            if (payload != null) {
                Log.d(LOG_TAG, "## decryptMessage() : decrypted with existing session $sessionId")
                return payload
            }
            if (olmDevice.matchesSession(theirDeviceIdentityKey, sessionId, messageType, messageBody)) {
                // The message was sent on this session but failed to decrypt: a new session would not help
                Log.e(LOG_TAG, "## decryptMessage() : error decrypting pre-key message with its session $sessionId")
                return null
            }
        }

        if (messageType != OlmMessage.MESSAGE_TYPE_PRE_KEY) {
            // not a prekey message, so it should have matched an existing session, but it didn't work.
            Log.e(LOG_TAG, "## decryptMessage() : no session could decrypt the message")
            return null
        }
        // prekey message which doesn't match any existing sessions: make a new session.
        return olmDevice.createInboundSession(theirDeviceIdentityKey, messageType, messageBody)?.get("payload")
    }
}
