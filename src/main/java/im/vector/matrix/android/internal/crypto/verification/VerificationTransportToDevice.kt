/*
 * Delivers the messages of a key verification as to-device messages, by running SendToDeviceTask
 * on the TaskExecutor. Each sending method fills an MXUsersDevicesMap, keyed by user and then by
 * device, and hands it to the private send together with a callback. Messages tied to a
 * transaction take their recipient from tx, and on success they move tx.state forward. Requests,
 * ready and cancel messages are addressed from their arguments instead. The create methods only
 * build the to-device content classes, and the factory binds the injected task, device id and
 * executor to one transaction.
 */
package im.vector.matrix.android.internal.crypto.verification

import android.util.Log
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.verification.CancelCode
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationAccept
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationCancel
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationDone
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationKey
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationMac
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationReady
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationRequest
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationStart
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask
import im.vector.matrix.android.internal.di.DeviceId
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import javax.inject.Inject

/**
 * Sends the messages of a verification to the other device with to-device messages.
 */
internal class VerificationTransportToDevice(
        private val tx: DefaultVerificationTransaction?,
        private val sendToDeviceTask: SendToDeviceTask,
        private val myDeviceId: String?,
        private val taskExecutor: TaskExecutor
) : VerificationTransport {

    /**
     * Sends to the single device recorded in the transaction. On success it sets tx.state to
     * nextState before running onDone, so onDone already sees the new state. On failure it cancels
     * the whole transaction with onErrorReason.
     */
    override fun sendToOther(type: String,
                             verificationInfo: VerificationInfo,
                             nextState: VerificationTxState,
                             onErrorReason: CancelCode,
                             onDone: (() -> Unit)?) {
        // When there is no transaction nothing is sent and neither callback runs. The local copy
        // also lets the callbacks below use tx as non-null.
        val tx = tx ?: return
        val contentMap = MXUsersDevicesMap<Any>()
        contentMap.setObject(tx.otherUserId, tx.otherDeviceId, verificationInfo.toSendToDeviceObject())
        send(type, contentMap, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                tx.state = nextState
                onDone?.invoke()
            }

            override fun onFailure(failure: Throwable) {
                Log.e("Verification", "## Verification: failed to send $type", failure)
                tx.cancel(onErrorReason)
            }
        })
    }

    /**
     * localId serves as the request's identifier and is handed back to callback on success. On
     * failure callback gets null for both values, so callers must check for null.
     */
    override fun sendVerificationRequest(supportedMethods: List<String>,
                                         localId: String,
                                         otherUserId: String,
                                         roomId: String?,
                                         toDevices: List<String>?,
                                         callback: (String?, VerificationInfoRequest?) -> Unit) {
        // The timestamp is the local clock in milliseconds when the request is built.
        val request = KeyVerificationRequest(myDeviceId, supportedMethods, System.currentTimeMillis(), localId)
        val contentMap = MXUsersDevicesMap<Any>()
        (toDevices ?: listOf("*")).forEach { contentMap.setObject(otherUserId, it, request) }
        send(EventType.KEY_VERIFICATION_REQUEST, contentMap, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) = callback(localId, request)

            override fun onFailure(failure: Throwable) = callback(null, null)
        })
    }

    /**
     * A null otherDeviceId again means "*". Only success is handled here, and it only runs onDone.
     */
    override fun sendVerificationReady(readyInfo: VerificationInfoReady, otherUserId: String, otherDeviceId: String?, onDone: (() -> Unit)?) {
        val contentMap = MXUsersDevicesMap<Any>()
        contentMap.setObject(otherUserId, otherDeviceId ?: "*", readyInfo.toSendToDeviceObject())
        send(EventType.KEY_VERIFICATION_READY, contentMap, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                onDone?.invoke()
            }
        })
    }

    /**
     * Does not use tx, so a transaction can be cancelled by id alone. The send result is ignored.
     */
    override fun cancelTransaction(transactionId: String, otherUserId: String, otherUserDeviceId: String?, code: CancelCode) {
        val contentMap = MXUsersDevicesMap<Any>()
        // The cancel carries both the machine code and the readable text of CancelCode.
        contentMap.setObject(otherUserId, otherUserDeviceId ?: "*", KeyVerificationCancel(transactionId, code.value, code.humanReadable))
        send(EventType.KEY_VERIFICATION_CANCEL, contentMap, object : MatrixCallback<Unit> {})
    }

    /**
     * Unlike ready and cancel, a null device id falls back to the transaction's own device, not to
     * "*".
     */
    override fun done(transactionId: String, otherUserDeviceId: String?) {
        val tx = tx ?: return
        val contentMap = MXUsersDevicesMap<Any>()
        contentMap.setObject(tx.otherUserId, otherUserDeviceId ?: tx.otherDeviceId, KeyVerificationDone(transactionId))
        send(EventType.KEY_VERIFICATION_DONE, contentMap, object : MatrixCallback<Unit> {})
    }

    /**
     * Every message leaves through this method. configureWith sets the parameters and attaches the
     * callback, and executeBy runs the task on taskExecutor, so this returns before the message is
     * sent.
     */
    private fun send(type: String, contentMap: MXUsersDevicesMap<Any>, callback: MatrixCallback<Unit>) {
        sendToDeviceTask
                .configureWith(SendToDeviceTask.Params(type, contentMap)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * The commitment is moved to the last argument of KeyVerificationAccept, after the short
     * authentication strings.
     */
    override fun createAccept(tid: String,
                              keyAgreementProtocol: String,
                              hash: String,
                              commitment: String,
                              messageAuthenticationCode: String,
                              shortAuthenticationStrings: List<String>) =
            KeyVerificationAccept(tid, keyAgreementProtocol, hash, messageAuthenticationCode, shortAuthenticationStrings, commitment)

    override fun createKey(tid: String, pubKey: String) = KeyVerificationKey(tid, pubKey)

    override fun createMac(tid: String, mac: Map<String, String>, keys: String) = KeyVerificationMac(tid, mac, keys)

    override fun createStartForSas(fromDevice: String,
                                   transactionId: String,
                                   keyAgreementProtocols: List<String>,
                                   hashes: List<String>,
                                   messageAuthenticationCodes: List<String>,
                                   shortAuthenticationStrings: List<String>) =
            KeyVerificationStart(fromDevice, VERIFICATION_METHOD_SAS, transactionId, keyAgreementProtocols, hashes,
                    messageAuthenticationCodes, shortAuthenticationStrings)

    /**
     * Only sharedSecret is passed by name, so the other fields of KeyVerificationStart keep their
     * defaults.
     */
    override fun createStartForQrCode(fromDevice: String, transactionId: String, sharedSecret: String) =
            KeyVerificationStart(fromDevice, VERIFICATION_METHOD_RECIPROCATE, transactionId, sharedSecret = sharedSecret)

    /**
     * KeyVerificationReady takes its values in a different order: device, methods, then
     * transaction id.
     */
    override fun createReady(tid: String, fromDevice: String, methods: List<String>) = KeyVerificationReady(fromDevice, methods, tid)
}

/**
 * Builds the to-device transport of a transaction.
 */
internal class VerificationTransportToDeviceFactory @Inject constructor(
        private val sendToDeviceTask: SendToDeviceTask,
        @DeviceId private val myDeviceId: String?,
        private val taskExecutor: TaskExecutor) {

    /**
     * A null tx is accepted. With it, sendToOther and done send nothing.
     */
    fun createTransport(tx: DefaultVerificationTransaction?): VerificationTransportToDevice {
        return VerificationTransportToDevice(tx, sendToDeviceTask, myDeviceId, taskExecutor)
    }
}
