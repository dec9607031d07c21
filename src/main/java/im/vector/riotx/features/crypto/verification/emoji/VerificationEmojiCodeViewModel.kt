/*
 * Tracks one SAS transaction and turns its protocol state into the view state shown by the emoji
 * code screen. At construction it registers with the verification service and reads the
 * transaction once. Afterwards, each transaction event for the same user and transaction id is
 * mapped again through show. The listener is removed in onCleared.
 */
package im.vector.riotx.features.crypto.verification.emoji

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.verification.SasVerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationService
import im.vector.matrix.android.api.session.crypto.verification.VerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.features.crypto.verification.NoStepAction
import im.vector.riotx.features.crypto.verification.NoStepViewEvents

/**
 * Follows a SAS transaction: its code once both keys are exchanged, then whether this side waits for the other user.
 */
class VerificationEmojiCodeViewModel @AssistedInject constructor(
        @Assisted initialState: VerificationEmojiCodeViewState,
        private val session: Session
) : VectorViewModel<VerificationEmojiCodeViewState, NoStepAction, NoStepViewEvents>(initialState), VerificationService.Listener {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: VerificationEmojiCodeViewState): VerificationEmojiCodeViewModel
    }

    private val verificationService = session.cryptoService().verificationService()

    init {
        verificationService.addListener(this)
        // A missing transaction, or one of another kind, puts the same Fail in both descriptions,
        // so the controller shows an error.
        withState { state ->
            val tx = verificationService.getExistingTransaction(state.otherUserId, state.transactionId)
            if (tx is SasVerificationTransaction) {
                show(tx)
            } else {
                setState {
                    // Inside setState the receiver is the current state, so transactionId and
                    // otherUserId are its fields.
                    val error = Fail<Nothing>(IllegalStateException("No SAS verification $transactionId with $otherUserId"))
                    copy(emojiDescription = error, decimalDescription = error)
                }
            }
        }
    }

    /**
     * Every listed state before ShortCodeReady shows loading, and ShortCodeReady fills in the
     * codes. The accepted and MAC states only set the waiting flag and keep the codes already
     * shown. Any other state changes nothing.
     */
    private fun show(tx: SasVerificationTransaction) {
        when (tx.state) {
            VerificationTxState.None,
            VerificationTxState.SendingStart,
            VerificationTxState.Started,
            VerificationTxState.OnStarted,
            VerificationTxState.SendingAccept,
            VerificationTxState.Accepted,
            VerificationTxState.OnAccepted,
            VerificationTxState.SendingKey,
            VerificationTxState.KeySent,
            VerificationTxState.OnKeyReceived -> setState {
                copy(supportsEmoji = tx.supportsEmoji(), emojiDescription = Loading(), decimalDescription = Loading(), isWaitingFromOther = false)
            }
            VerificationTxState.ShortCodeReady -> setState {
                copy(
                        supportsEmoji = tx.supportsEmoji(),
                        emojiDescription = if (tx.supportsEmoji()) Success(tx.getEmojiCodeRepresentation()) else emojiDescription,
                        decimalDescription = if (tx.supportsDecimal()) Success(tx.getDecimalCodeRepresentation()) else decimalDescription,
                        isWaitingFromOther = false
                )
            }
            // The codes are left as they are, so they stay on screen while waiting.
            VerificationTxState.ShortCodeAccepted,
            VerificationTxState.SendingMac,
            VerificationTxState.MacSent,
            VerificationTxState.Verifying -> setState { copy(isWaitingFromOther = true) }
            else -> Unit
        }
    }

    override fun transactionCreated(tx: VerificationTransaction) = transactionUpdated(tx)

    override fun transactionUpdated(tx: VerificationTransaction) = withState { state ->
        if (tx is SasVerificationTransaction && tx.transactionId == state.transactionId && tx.otherUserId == state.otherUserId) {
            show(tx)
        }
    }

    override fun handle(action: NoStepAction) = Unit

    override fun onCleared() {
        // Unregisters so the service stops calling back into a cleared view model.
        verificationService.removeListener(this)
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<VerificationEmojiCodeViewModel, VerificationEmojiCodeViewState> {

        override fun create(viewModelContext: ViewModelContext, state: VerificationEmojiCodeViewState): VerificationEmojiCodeViewModel? {
            val fragment: VerificationEmojiCodeFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.emojiCodeViewModelFactory.create(state)
        }
    }
}
