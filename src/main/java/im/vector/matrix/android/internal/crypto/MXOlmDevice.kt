package im.vector.matrix.android.internal.crypto

import android.util.Log
import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.crypto.algorithms.olm.OlmDecryptionResult
import im.vector.matrix.android.internal.crypto.model.OlmInboundGroupSessionWrapper2
import im.vector.matrix.android.internal.crypto.model.OlmSessionWrapper
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.util.JsonCanonicalizer
import org.matrix.olm.OlmAccount
import org.matrix.olm.OlmException
import org.matrix.olm.OlmMessage
import org.matrix.olm.OlmOutboundGroupSession
import org.matrix.olm.OlmSession
import org.matrix.olm.OlmUtility
import javax.inject.Inject

private const val LOG_TAG = "MXOlmDevice"

/**
 * This device's olm machinery: its account and keys, its olm sessions with other devices (kept in the store),
 * the megolm sessions it sends with (in memory) and receives with (in the store).
 */
internal class MXOlmDevice @Inject constructor(
        /** The store where crypto data is saved. */
        private val store: IMXCryptoStore) {

    /** This device's curve25519 key, base64. */
    var deviceCurve25519Key: String? = null
        private set

    /** This device's ed25519 key, base64. */
    var deviceEd25519Key: String? = null
        private set

    private val olmUtility = OlmUtility()

    /** The outbound group sessions, by session id. */
    private val outboundGroupSessionStore: MutableMap<String, OlmOutboundGroupSession> = HashMap()

    /** The message indexes already decrypted, by timeline then "senderKey|sessionId|index", to spot replays. */
    private val inboundGroupSessionMessageIndexes: MutableMap<String, MutableMap<String, Boolean>> = HashMap()

    private val olmAccount: OlmAccount get() = store.getOrCreateOlmAccount()

    init {
        try {
            val identityKeys = olmAccount.identityKeys()
            deviceCurve25519Key = identityKeys[OlmAccount.JSON_KEY_IDENTITY_KEY]
            deviceEd25519Key = identityKeys[OlmAccount.JSON_KEY_FINGER_PRINT_KEY]
        } catch (e: Exception) {
            Log.e(LOG_TAG, "## MXOlmDevice : cannot read the identity keys", e)
        }
    }

    /** The unpublished one-time keys: {"curve25519": {key id: key}}. */
    fun getOneTimeKeys(): Map<String, Map<String, String>>? = try {
        olmAccount.oneTimeKeys()
    } catch (e: Exception) {
        Log.e(LOG_TAG, "## getOneTimeKeys() : failed", e)
        null
    }

    fun getMaxNumberOfOneTimeKeys(): Long = olmAccount.maxOneTimeKeys()

    fun release() {
        outboundGroupSessionStore.values.forEach { it.releaseSession() }
        olmUtility.releaseUtility()
    }

    /** Signs [message] with this device's ed25519 key. */
    fun signMessage(message: String): String? = try {
        olmAccount.signMessage(message)
    } catch (e: Exception) {
        Log.e(LOG_TAG, "## signMessage() : failed", e)
        null
    }

    fun markKeysAsPublished() {
        olmAccount.markOneTimeKeysAsPublished()
        store.saveOlmAccount()
    }

    fun generateOneTimeKeys(numKeys: Int) {
        olmAccount.generateOneTimeKeys(numKeys)
        store.saveOlmAccount()
    }

    /**
     * Opens an olm session with the device whose keys are given, and returns its id, or null.
     */
    fun createOutboundSession(theirIdentityKey: String, theirOneTimeKey: String): String? = try {
        val olmSession = OlmSession()
        try {
            olmSession.initOutboundSession(olmAccount, theirIdentityKey, theirOneTimeKey)
        } catch (e: Exception) {
            olmSession.releaseSession()
            throw e
        }
        val olmSessionWrapper = OlmSessionWrapper(olmSession, 0)
        // Pretend we've received a message at this point, so that this session is the one used to send
        olmSessionWrapper.onMessageReceived()
        store.storeSession(olmSessionWrapper, theirIdentityKey)
        olmSession.sessionIdentifier()
    } catch (e: Exception) {
        Log.e(LOG_TAG, "## createOutboundSession() failed", e)
        null
    }

    /**
     * Opens an inbound olm session from a pre-key message, and decrypts it.
     * @return {"session_id", "payload"}, or null when the message doesn't open a session.
     */
    fun createInboundSession(theirDeviceIdentityKey: String, messageType: Int, ciphertext: String): Map<String, String>? {
        if (messageType != OlmMessage.MESSAGE_TYPE_PRE_KEY) return null
        var newSession: OlmSession? = null
        return try {
            val olmSession = OlmSession().also { newSession = it }
            olmSession.initInboundSessionFrom(olmAccount, theirDeviceIdentityKey, ciphertext)
            olmAccount.removeOneTimeKeys(olmSession)
            store.saveOlmAccount()
            val olmMessage = OlmMessage().apply {
                mCipherText = ciphertext
                mType = messageType.toLong()
            }
            val payload = olmSession.decryptMessage(olmMessage)
            newSession = null
            val olmSessionWrapper = OlmSessionWrapper(olmSession, 0).apply { onMessageReceived() }
            store.storeSession(olmSessionWrapper, theirDeviceIdentityKey)
            mapOf("session_id" to olmSession.sessionIdentifier(), "payload" to payload)
        } catch (e: Exception) {
            newSession?.releaseSession()
            Log.e(LOG_TAG, "## createInboundSession() failed", e)
            null
        }
    }

    fun getSessionIds(theirDeviceIdentityKey: String): List<String>? = store.getDeviceSessionIds(theirDeviceIdentityKey)?.toList()

    /** The olm session to send on to that device: the one that last received a message. */
    fun getSessionId(theirDeviceIdentityKey: String): String? = store.getLastUsedSessionId(theirDeviceIdentityKey)

    /**
     * Encrypts [payloadString] on an olm session.
     * @return {"body": cipher text, "type": message type}, or null.
     */
    fun encryptMessage(theirDeviceIdentityKey: String, sessionId: String, payloadString: String): Map<String, Any>? {
        val olmSessionWrapper = store.getDeviceSession(sessionId, theirDeviceIdentityKey) ?: return null
        return try {
            val olmMessage = olmSessionWrapper.olmSession.encryptMessage(payloadString)
            store.storeSession(olmSessionWrapper, theirDeviceIdentityKey)
            mapOf("body" to olmMessage.mCipherText, "type" to olmMessage.mType.toInt())
        } catch (e: Exception) {
            Log.e(LOG_TAG, "## encryptMessage() : failed", e)
            null
        }
    }

    /** Decrypts a message on an olm session; null when it can't. */
    fun decryptMessage(ciphertext: String, messageType: Int, sessionId: String, theirDeviceIdentityKey: String): String? {
        val olmSessionWrapper = store.getDeviceSession(sessionId, theirDeviceIdentityKey) ?: return null
        val olmMessage = OlmMessage().apply {
            mCipherText = ciphertext
            mType = messageType.toLong()
        }
        return try {
            olmSessionWrapper.olmSession.decryptMessage(olmMessage).also {
                olmSessionWrapper.onMessageReceived()
                store.storeSession(olmSessionWrapper, theirDeviceIdentityKey)
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "## decryptMessage() : failed", e)
            null
        }
    }

    /** Whether a pre-key message was sent on the session [sessionId]. */
    fun matchesSession(theirDeviceIdentityKey: String, sessionId: String, messageType: Int, ciphertext: String): Boolean {
        if (messageType != OlmMessage.MESSAGE_TYPE_PRE_KEY) return false
        return store.getDeviceSession(sessionId, theirDeviceIdentityKey)?.olmSession?.matchesInboundSession(ciphertext) == true
    }

    // Outbound group sessions

    /** Makes an outbound group session and returns its id. */
    fun createOutboundGroupSession(): String? = try {
        val session = OlmOutboundGroupSession()
        session.sessionIdentifier().also { outboundGroupSessionStore[it] = session }
    } catch (e: Exception) {
        Log.e(LOG_TAG, "createOutboundGroupSession", e)
        null
    }

    /** The current session key of an outbound group session, to share. */
    fun getSessionKey(sessionId: String): String? = try {
        outboundGroupSessionStore[sessionId]?.sessionKey()
    } catch (e: Exception) {
        Log.e(LOG_TAG, "## getSessionKey() : failed", e)
        null
    }

    fun getMessageIndex(sessionId: String): Int = outboundGroupSessionStore[sessionId]?.messageIndex()?.toInt() ?: 0

    fun encryptGroupMessage(sessionId: String, payloadString: String): String? = try {
        outboundGroupSessionStore[sessionId]?.encryptMessage(payloadString)
    } catch (e: Exception) {
        Log.e(LOG_TAG, "## encryptGroupMessage() : failed", e)
        null
    }

    // Inbound group sessions

    /**
     * Adds an inbound group session to the store.
     * @param exportFormat true when [sessionKey] is an export rather than a session key
     * @return true when the session was new or improves the one held (earlier first index)
     */
    fun addInboundGroupSession(sessionId: String,
                               sessionKey: String,
                               roomId: String,
                               senderKey: String,
                               forwardingCurve25519KeyChain: List<String>,
                               keysClaimed: Map<String, String>,
                               exportFormat: Boolean): Boolean {
        val session = try {
            OlmInboundGroupSessionWrapper2(sessionKey, exportFormat)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "## addInboundGroupSession() : bad session key", e)
            return false
        }
        if (session.olmInboundGroupSession?.sessionIdentifier() != sessionId) {
            Log.e(LOG_TAG, "## addInboundGroupSession : ERROR: Mismatched group session ID from senderKey: $senderKey")
            session.olmInboundGroupSession?.releaseSession()
            return false
        }
        val existing = store.getInboundGroupSession(sessionId, senderKey)
        if (existing != null && (existing.firstKnownIndex ?: Long.MAX_VALUE) <= (session.firstKnownIndex ?: Long.MAX_VALUE)) {
            // The one we have is as good or better
            session.olmInboundGroupSession?.releaseSession()
            return false
        }
        session.senderKey = senderKey
        session.roomId = roomId
        session.keysClaimed = keysClaimed
        session.forwardingCurve25519KeyChain = forwardingCurve25519KeyChain
        store.storeInboundGroupSessions(listOf(session))
        return true
    }

    /**
     * Decrypts a megolm message.
     * @param timeline the timeline, to spot a message index used twice in it (replay); null or empty (no timeline) to skip that check
     */
    @Throws(MXCryptoError::class)
    fun decryptGroupMessage(body: String, roomId: String, timeline: String?, sessionId: String, senderKey: String): OlmDecryptionResult {
        val session = getInboundGroupSession(sessionId, senderKey, roomId)
        val decryptResult = try {
            session.olmInboundGroupSession!!.decryptMessage(body)
        } catch (e: OlmException) {
            if (e.exceptionCode == OlmException.EXCEPTION_CODE_UNKNOWN_MESSAGE_INDEX) {
                throw MXCryptoError.Base(MXCryptoError.ErrorType.UNKNOWN_MESSAGE_INDEX, e.message ?: "")
            }
            throw MXCryptoError.OlmError(e)
        }
        if (!timeline.isNullOrEmpty()) {
            val indexes = inboundGroupSessionMessageIndexes.getOrPut(timeline, ::HashMap)
            val messageIndexKey = "$senderKey|$sessionId|${decryptResult.mIndex}"
            if (indexes.put(messageIndexKey, true) != null) {
                throw MXCryptoError.Base(MXCryptoError.ErrorType.DUPLICATED_MESSAGE_INDEX,
                        String.format(MXCryptoError.DUPLICATE_MESSAGE_INDEX_REASON, messageIndexKey))
            }
        }
        @Suppress("UNCHECKED_CAST")
        val payload = try {
            MoshiProvider.providesMoshi().adapter(Map::class.java).fromJson(decryptResult.mDecryptedMessage) as? JsonDict
        } catch (e: Exception) {
            null
        } ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.BAD_DECRYPTED_FORMAT, MXCryptoError.BAD_DECRYPTED_FORMAT_TEXT_REASON)
        return OlmDecryptionResult(
                payload = payload,
                keysClaimed = session.keysClaimed,
                senderKey = senderKey,
                forwardingCurve25519KeyChain = session.forwardingCurve25519KeyChain
        )
    }

    /** Forgets the replay marks of a timeline, to decrypt it again. */
    fun resetReplayAttackCheckInTimeline(timeline: String?) {
        timeline?.let { inboundGroupSessionMessageIndexes.remove(it) }
    }

    /** Throws OlmException when [signature] is not [key]'s over the canonical JSON of [jsonDictionary]. */
    @Throws(Exception::class)
    fun verifySignature(key: String, jsonDictionary: Map<String, Any>, signature: String) {
        olmUtility.verifyEd25519Signature(signature, key, JsonCanonicalizer.getCanonicalJson(jsonDictionary))
    }

    fun sha256(message: String): String = olmUtility.sha256(message)

    /**
     * The inbound group session [sessionId] from [senderKey], checked to belong to [roomId].
     */
    @Throws(MXCryptoError::class)
    fun getInboundGroupSession(sessionId: String?, senderKey: String?, roomId: String?): OlmInboundGroupSessionWrapper2 {
        if (sessionId.isNullOrBlank() || senderKey.isNullOrBlank()) {
            throw MXCryptoError.Base(MXCryptoError.ErrorType.MISSING_SENDER_KEY, MXCryptoError.ERROR_MISSING_PROPERTY_REASON)
        }
        val session = store.getInboundGroupSession(sessionId, senderKey)
                ?: throw MXCryptoError.Base(MXCryptoError.ErrorType.UNKNOWN_INBOUND_SESSION_ID, MXCryptoError.UNKNOWN_INBOUND_SESSION_ID_REASON)
        if (roomId != session.roomId) {
            val errorDescription = String.format(MXCryptoError.INBOUND_SESSION_MISMATCH_ROOM_ID_REASON, roomId, session.roomId)
            throw MXCryptoError.Base(MXCryptoError.ErrorType.INBOUND_SESSION_MISMATCH_ROOM_ID, errorDescription)
        }
        return session
    }

    /** Whether the keys of that inbound group session are held. */
    fun hasInboundSessionKeys(roomId: String, senderKey: String, sessionId: String): Boolean =
            runCatching { getInboundGroupSession(sessionId, senderKey, roomId) }.isSuccess
}
