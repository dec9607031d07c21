package im.vector.matrix.android.internal.crypto.verification

import im.vector.matrix.android.api.session.crypto.crosssigning.CrossSigningService
import im.vector.matrix.android.api.session.crypto.verification.CancelCode
import im.vector.matrix.android.api.session.crypto.verification.QrCodeVerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Base64

/**
 * A QR code verification: one device shows [qrCodeText], which holds the transaction, two keys and a secret; the other
 * scans it, checks the keys against those it knows, and sends the secret back in a start message (m.reciprocate.v1).
 *
 * The two keys depend on the [QrCodeData.mode]: verifying another user, both users' master keys; verifying another
 * device of this user, the master key and the other device's key when this device trusts the master key, else this
 * device's key and the master key that it believes in.
 */
internal class DefaultQrCodeVerificationTransaction(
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
        isIncoming: Boolean,
        canShowCode: Boolean
) : DefaultVerificationTransaction(transport, crossSigningService, setDeviceVerificationAction, userId, deviceId,
        transactionId, otherUserId, otherDeviceId, isIncoming), QrCodeVerificationTransaction {

    private val myQrCodeData: QrCodeData? = if (canShowCode) createMyQrCodeData() else null

    override val qrCodeText: String? = myQrCodeData?.toEncodedString()

    private fun myMasterKey() = crossSigningService.getMyCrossSigningKeys()?.masterKey()?.unpaddedBase64PublicKey

    private fun otherMasterKey() = crossSigningService.getUserCrossSigningKeys(otherUserId)?.masterKey()?.unpaddedBase64PublicKey

    private fun otherDeviceKey() = cryptoStore.getUserDevice(otherUserId, otherDeviceId ?: "")?.fingerprint()

    private fun createMyQrCodeData(): QrCodeData? {
        val myMasterKey = myMasterKey() ?: return null
        val secret = Base64.getEncoder().withoutPadding().encodeToString(ByteArray(16).also { SecureRandom().nextBytes(it) })
        return when {
            otherUserId != userId -> otherMasterKey()?.let { QrCodeData(QrCodeData.MODE_VERIFYING_ANOTHER_USER, transactionId, myMasterKey, it, secret) }
            crossSigningService.isCrossSigningVerified() ->
                otherDeviceKey()?.let { QrCodeData(QrCodeData.MODE_SELF_VERIFYING_MASTER_KEY_TRUSTED, transactionId, myMasterKey, it, secret) }
            else -> QrCodeData(QrCodeData.MODE_SELF_VERIFYING_MASTER_KEY_NOT_TRUSTED, transactionId, myDeviceFingerprint, myMasterKey, secret)
        }
    }

    override fun userHasScannedOtherQrCode(otherQrCodeText: String) {
        val data = QrCodeData.fromEncodedString(otherQrCodeText)
        if (data == null || data.transactionId != transactionId) {
            cancel(CancelCode.QrCodeInvalid)
            return
        }
        // What the other device shows must be what this one knows
        val (firstKey, secondKey) = when (data.mode) {
            QrCodeData.MODE_VERIFYING_ANOTHER_USER -> otherMasterKey() to myMasterKey()
            QrCodeData.MODE_SELF_VERIFYING_MASTER_KEY_TRUSTED -> myMasterKey() to myDeviceFingerprint
            else -> otherDeviceKey() to myMasterKey()
        }
        if ((otherUserId == userId) == (data.mode == QrCodeData.MODE_VERIFYING_ANOTHER_USER) ||
                firstKey == null || data.firstKey != firstKey || data.secondKey != secondKey) {
            cancel(CancelCode.MismatchedKeys)
            return
        }
        val start = transport.createStartForQrCode(deviceId, transactionId, data.sharedSecret)
        transport.sendToOther(EventType.KEY_VERIFICATION_START, start, VerificationTxState.WaitingOtherReciprocateConfirm, CancelCode.User) {
            trustShownKeys(data.mode)
        }
    }

    /** Trusts the other user's master key, or the other device of this user, as the code of [mode] proved it. */
    private fun trustShownKeys(mode: Int?) {
        if (mode == QrCodeData.MODE_VERIFYING_ANOTHER_USER) trust(true, emptyList()) else trust(false, listOfNotNull(otherDeviceId))
    }

    /** The other device scanned the code shown here and sent back its secret in [startReq]. */
    fun onStartReceived(startReq: VerificationInfoStart) {
        if (myQrCodeData == null || startReq.sharedSecret != myQrCodeData.sharedSecret) {
            cancel(CancelCode.QrCodeInvalid)
            return
        }
        state = VerificationTxState.QrScannedByOther
    }

    override fun otherUserScannedMyQrCode() {
        if (state != VerificationTxState.QrScannedByOther) return
        trustShownKeys(myQrCodeData?.mode)
    }

    override fun otherUserDidNotScannedMyQrCode() {
        cancel(CancelCode.MismatchedKeys)
    }
}

/**
 * The content of a verification QR code: "MATRIX", version 2, the mode, the transaction id (its length on two bytes,
 * then UTF-8), two Ed25519 keys of 32 bytes, then the shared secret. The text of the code is these bytes as ISO-8859-1.
 */
internal data class QrCodeData(
        val mode: Int,
        val transactionId: String,
        /** Unpadded base64 keys. */
        val firstKey: String,
        val secondKey: String,
        val sharedSecret: String
) {
    fun toEncodedString(): String {
        val tid = transactionId.toByteArray(Charsets.UTF_8)
        val bytes = HEADER + byteArrayOf(VERSION, mode.toByte(), (tid.size shr 8).toByte(), tid.size.toByte()) + tid +
                base64Decode(firstKey) + base64Decode(secondKey) + base64Decode(sharedSecret)
        return String(bytes, Charsets.ISO_8859_1)
    }

    companion object {
        const val MODE_VERIFYING_ANOTHER_USER = 0
        const val MODE_SELF_VERIFYING_MASTER_KEY_TRUSTED = 1
        const val MODE_SELF_VERIFYING_MASTER_KEY_NOT_TRUSTED = 2

        private val HEADER = "MATRIX".toByteArray(Charsets.US_ASCII)
        private const val VERSION: Byte = 2

        private fun base64Decode(text: String) = Base64.getDecoder().decode(text)
        private fun base64(bytes: ByteArray) = Base64.getEncoder().withoutPadding().encodeToString(bytes)

        /** The data of a code, null if [text] is not a verification code. */
        fun fromEncodedString(text: String): QrCodeData? {
            val buffer = ByteBuffer.wrap(text.toByteArray(Charsets.ISO_8859_1))
            return runCatching {
                val header = ByteArray(HEADER.size).also { buffer.get(it) }
                if (!header.contentEquals(HEADER) || buffer.get() != VERSION) return null
                val mode = buffer.get().toInt()
                if (mode !in MODE_VERIFYING_ANOTHER_USER..MODE_SELF_VERIFYING_MASTER_KEY_NOT_TRUSTED) return null
                val tid = ByteArray(buffer.short.toInt() and 0xffff).also { buffer.get(it) }
                val firstKey = ByteArray(32).also { buffer.get(it) }
                val secondKey = ByteArray(32).also { buffer.get(it) }
                val secret = ByteArray(buffer.remaining()).also { buffer.get(it) }
                if (secret.size < 8) return null
                QrCodeData(mode, String(tid, Charsets.UTF_8), base64(firstKey), base64(secondKey), base64(secret))
            }.getOrNull()
        }
    }
}
