/*
 * Drives one verification between the signed-in user and args.otherUserId as an MvRx view model.
 * The init block fills the state from the request and transactions the verification service
 * already knows, and registers this object as the service's listener. handle turns each user
 * action into a service call, a state change or a view event. The listener callbacks fold later
 * request and transaction updates into the state. All of this is keyed on state.transactionId, and
 * updates for another user or another id are ignored. ModalError and Dismiss events go out through
 * _viewEvents, and onCleared removes the listener.
 */
package im.vector.riotx.features.crypto.verification

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.verification.PendingVerificationRequest
import im.vector.matrix.android.api.session.crypto.verification.QrCodeVerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.SasVerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationMethod
import im.vector.matrix.android.api.session.crypto.verification.VerificationService
import im.vector.matrix.android.api.session.crypto.verification.VerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.resources.StringProvider

/**
 * The verification with another user, or with another device of this user, that [VerificationBottomSheet] shows: it
 * makes or accepts the request, starts the SAS or QR code transaction, passes on what the user compared or scanned,
 * and follows the request and its transactions through the library's verification service.
 */
class VerificationBottomSheetViewModel @AssistedInject constructor(
        @Assisted initialState: VerificationBottomSheetViewState,
        @Assisted private val args: VerificationBottomSheet.VerificationArgs,
        private val session: Session,
        private val supportedVerificationMethodsProvider: SupportedVerificationMethodsProvider,
        private val stringProvider: StringProvider
) : VectorViewModel<VerificationBottomSheetViewState, VerificationAction, VerificationBottomSheetViewEvents>(initialState),
        VerificationService.Listener {

    /**
     * Assisted-injection factory: the caller passes the state and args, and the dependency graph
     * supplies the session and providers. The companion object reaches it through the sheet's
     * verificationViewModelFactory.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: VerificationBottomSheetViewState, args: VerificationBottomSheet.VerificationArgs): VerificationBottomSheetViewModel
    }

    /**
     * Fetched once from the session's crypto service and used for every request, transaction
     * lookup and listener call below.
     */
    private val verificationService = session.cryptoService().verificationService()

    init {
        // Registered before the lookups, so any update from here on reaches transactionUpdated and
        // verificationRequestUpdated until onCleared removes it.
        verificationService.addListener(this)
        val otherUserId = args.otherUserId
        val user = session.getUser(otherUserId)
        // A request already known under the given id is shown at once. Its roomId is used when
        // args carries none.
        val request = verificationService.getExistingVerificationRequest(otherUserId, args.verificationId)
        // When no request is found, pendingRequest keeps its initial value (Uninitialized by
        // default). Each transaction state stays null unless a transaction of that exact type
        // exists under the id.
        setState {
            copy(
                    otherUserMxItem = MatrixItem.UserItem(otherUserId, user?.displayName, user?.avatarUrl),
                    otherUserIsTrusted = session.cryptoService().crossSigningService().isUserTrusted(otherUserId),
                    isMe = otherUserId == session.myUserId,
                    roomId = args.roomId ?: request?.roomId,
                    transactionId = args.verificationId,
                    pendingRequest = request?.let { Success(it) } ?: pendingRequest,
                    sasTransactionState = transactionState<SasVerificationTransaction>(otherUserId, args.verificationId),
                    qrTransactionState = transactionState<QrCodeVerificationTransaction>(otherUserId, args.verificationId)
            )
        }
        // The devices of the other user are needed to start a verification with one of them
        session.cryptoService().downloadKeys(listOf(otherUserId), true, object : MatrixCallback<MXUsersDevicesMap<CryptoDeviceInfo>> {})
    }

    /**
     * reified is what lets the as? T check run at runtime. A QR code transaction therefore leaves
     * the SAS state null, and the reverse. A null tid, or no transaction under it, also gives
     * null.
     */
    private inline fun <reified T : VerificationTransaction> transactionState(otherUserId: String, tid: String?): VerificationTxState? {
        tid ?: return null
        return (verificationService.getExistingTransaction(otherUserId, tid) as? T)?.state
    }

    /**
     * Maps the provider's constants to the service's VerificationMethod values and drops any
     * constant other than the three known ones. The result is sent with every request and ready
     * call, so it decides which methods the other side is offered.
     */
    private fun supportedMethods(): List<VerificationMethod> = supportedVerificationMethodsProvider.provide().mapNotNull {
        when (it) {
            SupportedVerificationMethodsProvider.METHOD_SAS -> VerificationMethod.SAS
            SupportedVerificationMethodsProvider.METHOD_QR_CODE_SHOW -> VerificationMethod.QR_CODE_SHOW
            SupportedVerificationMethodsProvider.METHOD_QR_CODE_SCAN -> VerificationMethod.QR_CODE_SCAN
            else -> null
        }
    }

    /**
     * Runs inside withState, so state is the snapshot taken at the call; setState calls made here
     * do not change that snapshot. tid is read only by ConfirmCancel.
     */
    override fun handle(action: VerificationAction) = withState { state ->
        val otherUserId = args.otherUserId
        val tid = state.transactionId
        when (action) {
            is VerificationAction.RequestVerification -> {
                // With a room id (from args or from the request found at start), the request goes
                // out as a room message. Otherwise it is sent directly to the other user.
                val request = if (state.roomId != null) {
                    verificationService.requestKeyVerificationInDMs(supportedMethods(), otherUserId, state.roomId)
                } else {
                    verificationService.requestKeyVerification(supportedMethods(), otherUserId, null)
                }
                // The returned id is stored so the listener callbacks recognise updates to this
                // request. pendingRequest stays Loading until verificationRequestUpdated stores
                // Success.
                setState { copy(transactionId = request.transactionId, pendingRequest = Loading()) }
            }
            is VerificationAction.ReadyPendingVerification -> {
                // invoke() gives null unless the request is a Success, so readying before any
                // request has arrived does nothing.
                val request = state.pendingRequest.invoke() ?: return@withState
                val ready = if (request.roomId != null) {
                    verificationService.readyPendingVerificationInDMs(supportedMethods(), otherUserId, request.roomId, request.transactionId)
                } else {
                    verificationService.readyPendingVerification(supportedMethods(), otherUserId, request.transactionId)
                }
                // A false result only shows the request-gone error; the state is left as it was.
                if (!ready) {
                    _viewEvents.post(VerificationBottomSheetViewEvents.ModalError(stringProvider.getString(R.string.verification_request_gone)))
                }
            }
            is VerificationAction.StartSASVerification -> {
                // The request is looked up again by the ids in the action rather than taken from
                // state. If the service no longer has it, or it has no otherDeviceId yet, the
                // request-gone error is shown and nothing starts.
                val request = verificationService.getExistingVerificationRequest(action.otherUserId, action.pendingRequestTransactionId)
                val otherDeviceId = request?.otherDeviceId
                if (request == null || otherDeviceId == null) {
                    _viewEvents.post(VerificationBottomSheetViewEvents.ModalError(stringProvider.getString(R.string.verification_request_gone)))
                    return@withState
                }
                // Room or direct, chosen as for the request. The transaction reuses
                // request.transactionId, so transactionUpdated can match it against
                // state.transactionId.
                val started = if (request.roomId != null) {
                    verificationService.beginKeyVerificationInDMs(VerificationMethod.SAS, request.transactionId, request.roomId,
                            action.otherUserId, otherDeviceId)
                } else {
                    verificationService.beginKeyVerification(VerificationMethod.SAS, action.otherUserId, otherDeviceId, request.transactionId)
                }
                // A null result from either begin call is reported as an unknown device.
                if (started == null) {
                    _viewEvents.post(VerificationBottomSheetViewEvents.ModalError(stringProvider.getString(R.string.verification_unknown_device)))
                }
            }
            is VerificationAction.RemoteQrCodeScanned -> {
                // This action and the next two reach the transaction only if a QR code transaction
                // exists under the given id. Otherwise the safe call makes them do nothing, and no
                // error is shown.
                qrTransaction(action.otherUserId, action.transactionId)?.userHasScannedOtherQrCode(action.scannedData)
            }
            is VerificationAction.OtherUserScannedSuccessfully -> {
                qrTransaction(action.otherUserId, action.transactionId)?.otherUserScannedMyQrCode()
            }
            is VerificationAction.OtherUserDidNotScanned -> {
                qrTransaction(action.otherUserId, action.transactionId)?.otherUserDidNotScannedMyQrCode()
            }
            is VerificationAction.SASMatchAction -> {
                // Follows the same rule as the QR actions: nothing happens when no SAS transaction
                // matches the id.
                sasTransaction(action.otherUserId, action.sasTransactionId)?.userHasVerifiedShortCode()
            }
            is VerificationAction.SASDoNotMatchAction -> {
                sasTransaction(action.otherUserId, action.sasTransactionId)?.shortCodeDoesNotMatch()
            }
            is VerificationAction.GotItConclusion -> {
                _viewEvents.post(VerificationBottomSheetViewEvents.Dismiss)
            }
            is VerificationAction.AskForCancel -> {
                // A missing or finished request needs no confirmation, so the sheet is dismissed.
                // Otherwise only userWantsToCancel is set, and GoBack is what clears it.
                val request = state.pendingRequest.invoke()
                if (request == null || request.isFinished) {
                    _viewEvents.post(VerificationBottomSheetViewEvents.Dismiss)
                } else {
                    setState { copy(userWantsToCancel = true) }
                }
            }
            is VerificationAction.GoBack -> {
                // Clears both flags at once, so a single GoBack leaves either the cancel prompt or
                // the NotMe prompt.
                setState { copy(userWantsToCancel = false, userThinkItsNotHim = false) }
            }
            is VerificationAction.NotMe -> {
                setState { copy(userThinkItsNotHim = true) }
            }
            is VerificationAction.ConfirmCancel -> {
                // The request is cancelled only when an id is known, but the sheet is dismissed in
                // every case.
                tid?.let { verificationService.cancelVerificationRequest(otherUserId, it) }
                _viewEvents.post(VerificationBottomSheetViewEvents.Dismiss)
            }
        }
    }

    /**
     * Null when nothing exists under the id or the transaction is the QR code kind.
     */
    private fun sasTransaction(otherUserId: String, tid: String) =
            verificationService.getExistingTransaction(otherUserId, tid) as? SasVerificationTransaction

    /**
     * Null when nothing exists under the id or the transaction is the SAS kind.
     */
    private fun qrTransaction(otherUserId: String, tid: String) =
            verificationService.getExistingTransaction(otherUserId, tid) as? QrCodeVerificationTransaction

    /**
     * A new transaction goes through the same matching and state update as a changed one.
     */
    override fun transactionCreated(tx: VerificationTransaction) {
        transactionUpdated(tx)
    }

    /**
     * otherUserIsTrusted can only turn on here: it becomes true when this transaction reaches
     * Verified and otherwise keeps its earlier value. A transaction of neither type changes
     * nothing.
     */
    override fun transactionUpdated(tx: VerificationTransaction) = withState { state ->
        if (tx.otherUserId != args.otherUserId || tx.transactionId != state.transactionId) return@withState
        val trusted = tx.state == VerificationTxState.Verified || state.otherUserIsTrusted
        when (tx) {
            is SasVerificationTransaction -> setState { copy(sasTransactionState = tx.state, otherUserIsTrusted = trusted) }
            is QrCodeVerificationTransaction -> setState { copy(qrTransactionState = tx.state, otherUserIsTrusted = trusted) }
        }
    }

    /**
     * A new request goes through the same matching as an updated one.
     */
    override fun verificationRequestCreated(pr: PendingVerificationRequest) {
        verificationRequestUpdated(pr)
    }

    /**
     * Only requests for args.otherUserId are considered. Incoming requests must carry exactly the
     * stored id.
     */
    override fun verificationRequestUpdated(pr: PendingVerificationRequest) = withState { state ->
        if (pr.otherUserId != args.otherUserId) return@withState
        val tid = state.transactionId
        // A request sent in a room is known by a local id until the room gives its event id
        val sameRequest = pr.transactionId == tid ||
                (tid != null && !pr.isIncoming && pr.roomId != null && pr.roomId == state.roomId &&
                        verificationService.getExistingVerificationRequest(pr.otherUserId, tid) == null)
        // For example, a room request was sent under local id L. While the service still knows L,
        // only updates carrying L are taken. Once an outgoing update arrives in state.roomId and
        // the service has nothing left under L, that update is taken.
        if (!sameRequest) return@withState
        // transactionId is overwritten, so later transaction updates and ConfirmCancel use the new
        // id.
        setState {
            copy(
                    transactionId = pr.transactionId,
                    pendingRequest = Success(pr)
            )
        }
    }

    /**
     * The listener is removed before super.onCleared, so the service stops calling into a cleared
     * view model.
     */
    override fun onCleared() {
        verificationService.removeListener(this)
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<VerificationBottomSheetViewModel, VerificationBottomSheetViewState> {

        /**
         * The cast requires a fragment context and throws otherwise. viewModelContext.args()
         * supplies the VerificationArgs, and the sheet's injected factory adds the other
         * dependencies.
         */
        override fun create(viewModelContext: ViewModelContext, state: VerificationBottomSheetViewState): VerificationBottomSheetViewModel? {
            val fragment: VerificationBottomSheet = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.verificationViewModelFactory.create(state, viewModelContext.args())
        }
    }
}
