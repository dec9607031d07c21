package im.vector.matrix.android.internal.crypto.verification

import android.util.Log
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.crosssigning.CrossSigningService
import im.vector.matrix.android.api.session.crypto.verification.CancelCode
import im.vector.matrix.android.api.session.crypto.verification.VerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction

/**
 * What SAS and QR code transactions share: the transport, the state and its listener, the cancel, and the trust given
 * once the other side is verified.
 */
internal abstract class DefaultVerificationTransaction(
        var transport: VerificationTransport,
        protected val crossSigningService: CrossSigningService,
        private val setDeviceVerificationAction: SetDeviceVerificationAction,
        val userId: String,
        val deviceId: String,
        override val transactionId: String,
        override val otherUserId: String,
        override var otherDeviceId: String?,
        override val isIncoming: Boolean
) : VerificationTransaction {

    /** Told of each change of state, by the verification service. */
    var onStateChanged: ((DefaultVerificationTransaction) -> Unit)? = null

    override var state: VerificationTxState = VerificationTxState.None
        set(newState) {
            // A transaction that ended stays so
            if (field == VerificationTxState.Verified || field is VerificationTxState.Cancelled) return
            field = newState
            onStateChanged?.invoke(this)
        }

    override fun isToDeviceTransport() = transport is VerificationTransportToDevice

    override fun cancel() {
        cancel(CancelCode.User)
    }

    override fun cancel(code: CancelCode) {
        if (state == VerificationTxState.Verified || state is VerificationTxState.Cancelled) return
        state = VerificationTxState.Cancelled(code, true)
        transport.cancelTransaction(transactionId, otherUserId, otherDeviceId, code)
    }

    /** The other side cancelled. */
    fun onCancelled(code: CancelCode) {
        state = VerificationTxState.Cancelled(code, false)
    }

    /**
     * The other side proved its keys: its master key when [otherMasterKeyVerified], and its devices [verifiedDeviceIds].
     * Trusts them, then ends the transaction as verified.
     */
    protected fun trust(otherMasterKeyVerified: Boolean, verifiedDeviceIds: List<String>) {
        if (otherMasterKeyVerified && otherUserId != userId) {
            // Sign the other user's master key with this user's user-signing key
            crossSigningService.trustUser(otherUserId, object : MatrixCallback<Unit> {
                override fun onFailure(failure: Throwable) {
                    Log.e("Verification", "## Verification: failed to trust $otherUserId", failure)
                }
            })
        }
        if (otherUserId == userId && crossSigningService.canCrossSign()) {
            // Another device of this user: sign it with the self-signing key
            verifiedDeviceIds.forEach {
                crossSigningService.signDevice(it, object : MatrixCallback<Unit> {
                    override fun onFailure(failure: Throwable) {
                        Log.e("Verification", "## Verification: failed to sign device $it", failure)
                    }
                })
            }
        }
        verifiedDeviceIds.forEach {
            setDeviceVerificationAction.handle(crossSigningService.checkDeviceTrust(otherUserId, it, true), otherUserId, it)
        }
        transport.done(transactionId, otherDeviceId)
        state = VerificationTxState.Verified
    }
}
