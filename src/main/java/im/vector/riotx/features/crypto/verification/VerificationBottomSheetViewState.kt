package im.vector.riotx.features.crypto.verification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.crypto.verification.PendingVerificationRequest
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.api.util.MatrixItem

/**
 * The verification that the sheet shows: the other user, the request, and the state of its SAS or QR code transaction.
 */
data class VerificationBottomSheetViewState(
        val otherUserMxItem: MatrixItem? = null,
        val otherUserIsTrusted: Boolean = false,
        val roomId: String? = null,
        val transactionId: String? = null,
        val pendingRequest: Async<PendingVerificationRequest> = Uninitialized,
        val sasTransactionState: VerificationTxState? = null,
        val qrTransactionState: VerificationTxState? = null,
        val isMe: Boolean = false,
        val userWantsToCancel: Boolean = false,
        val userThinkItsNotHim: Boolean = false
) : MvRxState
