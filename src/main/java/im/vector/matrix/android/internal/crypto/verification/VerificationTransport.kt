package im.vector.matrix.android.internal.crypto.verification

import im.vector.matrix.android.api.session.crypto.verification.CancelCode
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState

/**
 * Carries the messages of a verification to the other device: to-device messages, or room messages.
 * Each transport also builds the messages in the form that it sends.
 */
internal interface VerificationTransport {

    /**
     * Sends [verificationInfo] as an event of [type] to the other side of the transaction; once sent, the transaction's
     * state becomes [nextState] and [onDone] runs. If it can't be sent, the transaction is cancelled with [onErrorReason].
     */
    fun sendToOther(type: String,
                    verificationInfo: VerificationInfo,
                    nextState: VerificationTxState,
                    onErrorReason: CancelCode,
                    onDone: (() -> Unit)?)

    /**
     * Sends a request to verify to [otherUserId]: to its devices [toDevices] (all when null), or in the room [roomId].
     * [callback] gets the transaction id of the request (the event id in a room), null on failure.
     */
    fun sendVerificationRequest(supportedMethods: List<String>,
                                localId: String,
                                otherUserId: String,
                                roomId: String?,
                                toDevices: List<String>?,
                                callback: (String?, VerificationInfoRequest?) -> Unit)

    /** Sends [readyInfo], answering the request of [otherUserId] from [otherDeviceId]; [onDone] runs once sent. */
    fun sendVerificationReady(readyInfo: VerificationInfoReady, otherUserId: String, otherDeviceId: String?, onDone: (() -> Unit)?)

    fun cancelTransaction(transactionId: String, otherUserId: String, otherUserDeviceId: String?, code: CancelCode)

    /** Tells the other side that this side ended the verification with success. */
    fun done(transactionId: String, otherUserDeviceId: String?)

    fun createAccept(tid: String,
                     keyAgreementProtocol: String,
                     hash: String,
                     commitment: String,
                     messageAuthenticationCode: String,
                     shortAuthenticationStrings: List<String>): VerificationInfoAccept

    fun createKey(tid: String, pubKey: String): VerificationInfoKey

    fun createMac(tid: String, mac: Map<String, String>, keys: String): VerificationInfoMac

    fun createStartForSas(fromDevice: String,
                          transactionId: String,
                          keyAgreementProtocols: List<String>,
                          hashes: List<String>,
                          messageAuthenticationCodes: List<String>,
                          shortAuthenticationStrings: List<String>): VerificationInfoStart

    fun createStartForQrCode(fromDevice: String, transactionId: String, sharedSecret: String): VerificationInfoStart

    fun createReady(tid: String, fromDevice: String, methods: List<String>): VerificationInfoReady
}
