/*
 * Finds which verification methods both devices of an existing request share and puts them in view
 * state. The view model registers with the session's verification service at construction and
 * refreshes once. Every later transaction or request event triggers the same full refresh, which
 * looks up the request and the transaction again by the ids held in state. The listener is removed
 * in onCleared, and the companion factory builds the view model through the hosting
 * VerificationChooseMethodFragment.
 */
package im.vector.riotx.features.crypto.verification.choose

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.verification.PendingVerificationRequest
import im.vector.matrix.android.api.session.crypto.verification.QrCodeVerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationService
import im.vector.matrix.android.api.session.crypto.verification.VerificationTransaction
import im.vector.riotx.features.crypto.verification.NoStepAction
import im.vector.riotx.features.crypto.verification.NoStepViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider

/**
 * What the two devices of a ready request have in common: SAS, a QR code that this device shows (its text), or one
 * that it can scan.
 */
class VerificationChooseMethodViewModel @AssistedInject constructor(
        @Assisted initialState: VerificationChooseMethodViewState,
        private val session: Session
) : VectorViewModel<VerificationChooseMethodViewState, NoStepAction, NoStepViewEvents>(initialState), VerificationService.Listener {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: VerificationChooseMethodViewState): VerificationChooseMethodViewModel
    }

    private val verificationService = session.cryptoService().verificationService()

    init {
        // Registered before the first refresh so that no later update is missed.
        verificationService.addListener(this)
        refresh()
    }

    /**
     * If the service knows no request for these ids, state is left untouched and every flag keeps
     * its false default.
     */
    private fun refresh() = withState { state ->
        val request = verificationService.getExistingVerificationRequest(state.otherUserId, state.transactionId) ?: return@withState
        // Null if no transaction exists yet or it is not a QR one, which clears qrCodeText.
        val qrTransaction = verificationService.getExistingTransaction(state.otherUserId, state.transactionId) as? QrCodeVerificationTransaction
        // For an incoming request the other user sent requestMethods and this device answered with
        // readyMethods; an outgoing request swaps the roles. A null list counts as empty.
        val otherMethods = (if (request.isIncoming) request.requestMethods else request.readyMethods).orEmpty()
        val myMethods = (if (request.isIncoming) request.readyMethods else request.requestMethods).orEmpty()
        // Example: the other side offers QR show and SAS, and this device offers QR scan and SAS,
        // so otherCanShowQrCode and sasModeAvailable become true and otherCanScanQrCode false.
        setState {
            copy(
                    otherCanShowQrCode = SupportedVerificationMethodsProvider.METHOD_QR_CODE_SHOW in otherMethods &&
                            SupportedVerificationMethodsProvider.METHOD_QR_CODE_SCAN in myMethods,
                    otherCanScanQrCode = SupportedVerificationMethodsProvider.METHOD_QR_CODE_SCAN in otherMethods &&
                            SupportedVerificationMethodsProvider.METHOD_QR_CODE_SHOW in myMethods,
                    qrCodeText = qrTransaction?.qrCodeText,
                    sasModeAvailable = SupportedVerificationMethodsProvider.METHOD_SAS in otherMethods &&
                            SupportedVerificationMethodsProvider.METHOD_SAS in myMethods,
                    isMe = state.otherUserId == session.myUserId
            )
        }
    }

    override fun transactionCreated(tx: VerificationTransaction) = transactionUpdated(tx)

    /**
     * The transaction passed in is not checked; any event refreshes from the ids in state.
     */
    override fun transactionUpdated(tx: VerificationTransaction) {
        refresh()
    }

    override fun verificationRequestUpdated(pr: PendingVerificationRequest) {
        refresh()
    }

    override fun handle(action: NoStepAction) = Unit

    override fun onCleared() {
        verificationService.removeListener(this)
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<VerificationChooseMethodViewModel, VerificationChooseMethodViewState> {

        override fun create(viewModelContext: ViewModelContext, state: VerificationChooseMethodViewState): VerificationChooseMethodViewModel? {
            // The cast throws unless the view model is created from a fragment context.
            val fragment: VerificationChooseMethodFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.verificationChooseMethodViewModelFactory.create(state)
        }
    }
}
