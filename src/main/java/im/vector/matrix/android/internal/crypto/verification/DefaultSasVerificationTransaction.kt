/*
 * Runs one SAS verification as a state machine driven by two kinds of calls: user actions (start,
 * acceptVerification, userHasVerifiedShortCode, shortCodeDoesNotMatch) and the on...Received
 * handlers fed with the other side's messages. Each step checks isIncoming and the current state
 * before it acts, and cancels with a code otherwise, so messages must arrive in protocol order.
 * The steps share state through the nullable fields: the start, the accept, the other key, the
 * short code bytes and both MACs. Each field is filled at one step and read by later ones. One
 * OlmSAS holds the ephemeral key pair and derives the short code and the MACs from the shared
 * secret.
 */
package im.vector.matrix.android.internal.crypto.verification

import android.util.Log
import im.vector.matrix.android.api.session.crypto.crosssigning.CrossSigningService
import im.vector.matrix.android.api.session.crypto.verification.CancelCode
import im.vector.matrix.android.api.session.crypto.verification.EmojiRepresentation
import im.vector.matrix.android.api.session.crypto.verification.SasVerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import org.matrix.olm.OlmSAS
import org.matrix.olm.OlmUtility

/**
 * A SAS verification (method m.sas.v1), started by this device ([isIncoming] false) or by the other one.
 *
 * The starter sends start; the other side accepts with a commitment to its ephemeral public key; the starter sends its
 * key, then the other side its own. Both derive the same short code from the shared secret, show it, and when the user
 * says that it matches, send the MACs of their keys; each checks the other's MACs and trusts the keys.
 */
internal class DefaultSasVerificationTransaction(
        transport: VerificationTransport,
        crossSigningService: CrossSigningService,
        setDeviceVerificationAction: SetDeviceVerificationAction,
        private val cryptoStore: IMXCryptoStore,
        userId: String,
        deviceId: String,
        private val myDeviceFingerprint: String,
        transactionId: String,
        otherUserId: String,
        otherDeviceId: String?,
        isIncoming: Boolean
) : DefaultVerificationTransaction(transport, crossSigningService, setDeviceVerificationAction, userId, deviceId,
        transactionId, otherUserId, otherDeviceId, isIncoming), SasVerificationTransaction {

    /**
     * Ephemeral key pair of this transaction. Its public key is committed to in the accept, sent
     * in the key message and hashed into the short code, and it is released at the end of a
     * successful MAC check.
     */
    private val olmSas = OlmSAS()

    /** The start message, sent or received. */
    var startReq: VerificationInfoStart? = null
        private set
    /**
     * The accept message: on the incoming side the one this device built, on the outgoing side the
     * one received. Its short code modes decide supportsEmoji and supportsDecimal.
     */
    private var accepted: VerificationInfoAccept? = null
    /**
     * The other side's ephemeral public key, set only after its checks pass; it is read when the
     * short code info string is built.
     */
    private var otherKey: String? = null
    /**
     * Six bytes from the shared secret. While null, both code representations are empty and
     * onMacReceived cancels.
     */
    private var shortCodeBytes: ByteArray? = null
    private var myMac: VerificationInfoMac? = null
    /**
     * Set once by onMacReceived, which refuses a second MAC; verifyMacs needs both this and this
     * side's own sent MAC.
     */
    private var theirMac: VerificationInfoMac? = null

    override fun supportsEmoji() = accepted?.shortAuthenticationStrings?.contains(SAS_MODE_EMOJI) == true

    override fun supportsDecimal() = accepted?.shortAuthenticationStrings?.contains(SAS_MODE_DECIMAL) == true

    /** Sends the start of an outgoing verification. */
    @Synchronized
    fun start() {
        // Every known method is offered; the other side picks from these lists in its
        // acceptVerification.
        val startMessage = transport.createStartForSas(deviceId, transactionId, KNOWN_AGREEMENT_PROTOCOLS, KNOWN_HASHES, KNOWN_MACS, KNOWN_SHORT_CODES)
        startReq = startMessage
        // Started is handed to the transport with the message, and onAcceptReceived takes both
        // SendingStart and Started, so an accept that arrives before the send is reported still
        // works.
        state = VerificationTxState.SendingStart
        transport.sendToOther(EventType.KEY_VERIFICATION_START, startMessage, VerificationTxState.Started, CancelCode.User, null)
    }

    /** The other device started this verification with [startReq]. */
    @Synchronized
    fun onStartReceived(startReq: VerificationInfoStart) {
        // Only records the start; nothing is sent until acceptVerification, which needs exactly
        // the OnStarted state.
        this.startReq = startReq
        state = VerificationTxState.OnStarted
    }

    @Synchronized
    override fun acceptVerification() {
        val startReq = startReq ?: return
        // A call on an outgoing transaction, or after the accept has already gone out, does
        // nothing.
        if (!isIncoming || state != VerificationTxState.OnStarted) return
        // Each list is searched in this side's order, so the first known entry that the start also
        // offers wins, whatever order the start uses.
        val agreement = KNOWN_AGREEMENT_PROTOCOLS.firstOrNull { startReq.keyAgreementProtocols?.contains(it) == true }
        val hash = KNOWN_HASHES.firstOrNull { startReq.hashes?.contains(it) == true }
        val mac = KNOWN_MACS.firstOrNull { startReq.messageAuthenticationCodes?.contains(it) == true }
        // Unlike the single choices above, every known short code mode that the start offers is
        // kept. A start offering only the emoji mode yields that one entry, and supportsDecimal is
        // then false.
        val shortCodes = KNOWN_SHORT_CODES.filter { startReq.shortAuthenticationStrings?.contains(it) == true }
        if (agreement == null || hash == null || mac == null || shortCodes.isEmpty()) {
            cancel(CancelCode.UnknownMethod)
            return
        }
        // The commitment binds the key that this side will send to the start message
        val commitment = OlmUtility().sha256(olmSas.publicKey + startReq.canonicalJson())
        val accept = transport.createAccept(transactionId, agreement, hash, commitment, mac, shortCodes)
        accepted = accept
        state = VerificationTxState.SendingAccept
        transport.sendToOther(EventType.KEY_VERIFICATION_ACCEPT, accept, VerificationTxState.Accepted, CancelCode.User, null)
    }

    /** The other side accepted the verification that this device started. */
    @Synchronized
    fun onAcceptReceived(accept: VerificationInfoAccept) {
        // Only the starter can receive an accept, and only while its start is being sent or has
        // been sent; a duplicate accept finds the state moved on and cancels.
        if (isIncoming || (state != VerificationTxState.Started && state != VerificationTxState.SendingStart)) {
            cancel(CancelCode.UnexpectedMessage)
            return
        }
        // Each single choice must come from the lists this side offered. The commitment is
        // required because onKeyReceived checks the other key against it.
        if (accept.keyAgreementProtocol !in KNOWN_AGREEMENT_PROTOCOLS || accept.hash !in KNOWN_HASHES ||
                accept.messageAuthenticationCode !in KNOWN_MACS || accept.shortAuthenticationStrings.isNullOrEmpty() ||
                accept.commitment == null) {
            cancel(CancelCode.UnknownMethod)
            return
        }
        accepted = accept
        state = VerificationTxState.OnAccepted
        // The starter sends its key right away; the accepter sends its own only after receiving
        // this one, in onKeyReceived.
        state = VerificationTxState.SendingKey
        transport.sendToOther(EventType.KEY_VERIFICATION_KEY, transport.createKey(transactionId, olmSas.publicKey),
                VerificationTxState.KeySent, CancelCode.User, null)
    }

    /** The other side's ephemeral public key. */
    @Synchronized
    fun onKeyReceived(key: VerificationInfoKey) {
        val otherKey = key.key
        // A missing key, or one identical to this side's own public key, cancels.
        if (otherKey == null || otherKey == olmSas.publicKey) {
            cancel(CancelCode.InvalidMessage)
            return
        }
        // The accepter receives the starter's key after sending its accept, and answers with its
        // own key.
        if (isIncoming) {
            if (state != VerificationTxState.Accepted && state != VerificationTxState.SendingAccept) {
                cancel(CancelCode.UnexpectedMessage)
                return
            }
            this.otherKey = otherKey
            olmSas.setTheirPublicKey(otherKey)
            state = VerificationTxState.SendingKey
            // The short code is computed only in the completion block of this send, so the
            // accepter shows it only after its own key has gone out.
            transport.sendToOther(EventType.KEY_VERIFICATION_KEY, transport.createKey(transactionId, olmSas.publicKey),
                    VerificationTxState.KeySent, CancelCode.User) {
                computeShortCode()
            }
        } else {
            // The starter must have sent its key before it takes the other one.
            if (state != VerificationTxState.KeySent && state != VerificationTxState.SendingKey) {
                cancel(CancelCode.UnexpectedMessage)
                return
            }
            // The key must be the one that the other side committed to when it accepted
            if (OlmUtility().sha256(otherKey + startReq!!.canonicalJson()) != accepted?.commitment) {
                cancel(CancelCode.MismatchedCommitment)
                return
            }
            this.otherKey = otherKey
            olmSas.setTheirPublicKey(otherKey)
            state = VerificationTxState.OnKeyReceived
            // The starter already sent its key, so it computes the code at once.
            computeShortCode()
        }
    }

    /**
     * Both sides must build an identical info string, so the parts are ordered by role, not by
     * which side runs this: on the incoming side the other user comes first, as starter. Six bytes
     * are asked for; the emoji code uses 42 bits of them and the decimal code 39.
     */
    private fun computeShortCode() {
        // Starter's user, device and key, then the other side's, then the transaction
        val starter = if (isIncoming) "$otherUserId|$otherDeviceId|$otherKey" else "$userId|$deviceId|${olmSas.publicKey}"
        val accepter = if (isIncoming) "$userId|$deviceId|${olmSas.publicKey}" else "$otherUserId|$otherDeviceId|$otherKey"
        shortCodeBytes = olmSas.generateShortCode("MATRIX_KEY_VERIFICATION_SAS|$starter|$accepter|$transactionId", 6)
        state = VerificationTxState.ShortCodeReady
    }

    override fun getDecimalCodeRepresentation(): String {
        // Each byte is masked to 0..255 so that negative Kotlin bytes carry no sign bits into the
        // shifts.
        val b = shortCodeBytes?.map { it.toInt() and 0xff } ?: return ""
        // Three numbers of 13 bits, each plus 1000
        val first = (b[0] shl 5) or (b[1] shr 3)
        val second = ((b[1] and 0x7) shl 10) or (b[2] shl 2) or (b[3] shr 6)
        val third = ((b[3] and 0x3f) shl 7) or (b[4] shr 1)
        return "${first + 1000} ${second + 1000} ${third + 1000}"
    }

    override fun getEmojiCodeRepresentation(): List<EmojiRepresentation> {
        val bytes = shortCodeBytes ?: return emptyList()
        // Seven numbers of 6 bits, from the first 42 bits
        val bits = bytes.take(6).fold(0L) { acc, byte -> (acc shl 8) or (byte.toLong() and 0xff) }
        // The six bytes make a 48-bit value, and index i is shifted by 42 - 6i: index 0 takes the
        // top 6 bits, index 6 takes bits 6..11, and the lowest 6 bits stay unused. Each emoji code
        // is 0..63.
        return (0 until 7).map { getEmojiForCode(((bits shr (42 - 6 * it)) and 0x3f).toInt()) }
    }

    @Synchronized
    override fun userHasVerifiedShortCode() {
        // Ignored unless the code is showing, so a second confirmation, or one after a
        // cancellation, sends nothing.
        if (state != VerificationTxState.ShortCodeReady) return
        state = VerificationTxState.ShortCodeAccepted
        val baseInfo = "MATRIX_KEY_VERIFICATION_MAC$userId$deviceId$otherUserId$otherDeviceId$transactionId"
        // This side vouches for its own device key and, when it has cross-signing keys, for its
        // master key. The master key's id is the key itself after the ed25519 prefix.
        val keys = mutableMapOf("ed25519:$deviceId" to myDeviceFingerprint)
        crossSigningService.getMyCrossSigningKeys()?.masterKey()?.unpaddedBase64PublicKey?.let { keys["ed25519:$it"] = it }
        // Each key's MAC uses the base string plus the key id. The ids are also MACed as one
        // sorted, comma-joined list, which verifyMacs on the other side compares, so an added or
        // dropped key id is caught.
        val macs = keys.mapValues { (keyId, key) -> olmSas.calculateMac(key, baseInfo + keyId) }
        val keyIdsMac = olmSas.calculateMac(keys.keys.sorted().joinToString(","), baseInfo + "KEY_IDS")
        val mac = transport.createMac(transactionId, macs, keyIdsMac)
        myMac = mac
        state = VerificationTxState.SendingMac
        // If the other MAC arrived while this one was being sent, the check starts here; otherwise
        // onMacReceived starts it.
        transport.sendToOther(EventType.KEY_VERIFICATION_MAC, mac, VerificationTxState.MacSent, CancelCode.User) {
            if (theirMac != null) verifyMacs()
        }
    }

    override fun shortCodeDoesNotMatch() {
        // Cancels with MismatchedSas whatever the current state.
        cancel(CancelCode.MismatchedSas)
    }

    /** The MACs of the other side's keys; they are checked once this side has sent its own. */
    @Synchronized
    fun onMacReceived(mac: VerificationInfoMac) {
        // A MAC before the short code exists, or a second MAC, cancels.
        if (shortCodeBytes == null || theirMac != null) {
            cancel(CancelCode.UnexpectedMessage)
            return
        }
        theirMac = mac
        // While this side is still sending its own MAC, the check is left to the completion block
        // of that send.
        if (state == VerificationTxState.MacSent) verifyMacs()
    }

    @Synchronized
    private fun verifyMacs() {
        val theirMac = theirMac ?: return
        // Both the end of the send and the other side's MAC lead here, once
        if (state == VerificationTxState.Verifying || state == VerificationTxState.Verified || state is VerificationTxState.Cancelled) return
        // Setting Verifying before the checks keeps a second entry from running them again.
        state = VerificationTxState.Verifying
        // The other side comes first here, mirroring userHasVerifiedShortCode, because the other
        // side built this string with itself as the first user.
        val baseInfo = "MATRIX_KEY_VERIFICATION_MAC$otherUserId$otherDeviceId$userId$deviceId$transactionId"
        val macs = theirMac.mac.orEmpty()
        // The key id list is checked first: an empty map, or a KEY_IDS MAC that differs from the
        // recomputed one, cancels before any single key is looked at.
        if (macs.isEmpty() || olmSas.calculateMac(macs.keys.sorted().joinToString(","), baseInfo + "KEY_IDS") != theirMac.keys) {
            cancel(CancelCode.MismatchedKeys)
            return
        }
        val otherDevice = cryptoStore.getUserDevice(otherUserId, otherDeviceId ?: "")
        val otherMasterKey = crossSigningService.getUserCrossSigningKeys(otherUserId)?.masterKey()?.unpaddedBase64PublicKey
        val verifiedDevices = ArrayList<String>()
        var masterKeyVerified = false
        // Only the other device's own key id and its master key id are recognized. Other ids are
        // logged and skipped, though they still count in the KEY_IDS check above.
        macs.forEach { (keyId, mac) ->
            val key = when (keyId) {
                "ed25519:$otherDeviceId" -> otherDevice?.fingerprint()
                "ed25519:$otherMasterKey" -> otherMasterKey
                else -> {
                    Log.w("Verification", "## SAS: key $keyId not known, skipped")
                    return@forEach
                }
            }
            // A recognized id whose key is not known locally, or whose MAC differs, cancels. The
            // return leaves verifyMacs itself, not just this iteration.
            if (key == null || olmSas.calculateMac(key, baseInfo + keyId) != mac) {
                cancel(CancelCode.MismatchedKeys)
                return
            }
            if (key == otherMasterKey) masterKeyVerified = true else verifiedDevices.add(otherDeviceId!!)
        }
        // Succeeds only when at least one recognized key matched.
        if (verifiedDevices.isEmpty() && !masterKeyVerified) {
            cancel(CancelCode.MismatchedKeys)
            return
        }
        // trust gets whether the master key matched and the device ids that matched. The OlmSAS is
        // released only on this path.
        trust(masterKeyVerified, verifiedDevices)
        olmSas.releaseSas()
    }

    companion object {
        /**
         * These lists are what this side offers in a start and what it takes in an accept. Their
         * order decides the pick in acceptVerification.
         */
        val KNOWN_AGREEMENT_PROTOCOLS = listOf("curve25519-hkdf-sha256")
        val KNOWN_HASHES = listOf("sha256")
        val KNOWN_MACS = listOf("hkdf-hmac-sha256")
        val KNOWN_SHORT_CODES = listOf(SAS_MODE_DECIMAL, SAS_MODE_EMOJI)
    }
}
