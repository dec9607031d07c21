package im.vector.riotx.features.crypto.verification

import im.vector.riotx.core.platform.VectorViewModelAction

/**
 * What the steps of the verification sheet ask its view model to do.
 */
sealed class VerificationAction : VectorViewModelAction {
    /** Asks the other user to verify: in the room of the sheet when there is one, else to their devices. */
    object RequestVerification : VerificationAction()
    /** Accepts the incoming request with the methods that this device supports. */
    object ReadyPendingVerification : VerificationAction()
    data class StartSASVerification(val otherUserId: String, val pendingRequestTransactionId: String) : VerificationAction()
    data class RemoteQrCodeScanned(val otherUserId: String, val transactionId: String, val scannedData: String) : VerificationAction()
    data class OtherUserScannedSuccessfully(val transactionId: String, val otherUserId: String) : VerificationAction()
    data class OtherUserDidNotScanned(val transactionId: String, val otherUserId: String) : VerificationAction()
    data class SASMatchAction(val otherUserId: String, val sasTransactionId: String) : VerificationAction()
    data class SASDoNotMatchAction(val otherUserId: String, val sasTransactionId: String) : VerificationAction()
    object GotItConclusion : VerificationAction()
    object AskForCancel : VerificationAction()
    object GoBack : VerificationAction()
    object ConfirmCancel : VerificationAction()
    object NotMe : VerificationAction()
}

/**
 * What the view model tells the sheet once.
 */
sealed class VerificationBottomSheetViewEvents : im.vector.riotx.core.platform.VectorViewEvents {
    object Dismiss : VerificationBottomSheetViewEvents()
    data class ModalError(val errorMessage: CharSequence) : VerificationBottomSheetViewEvents()
}

/** The steps' own view models only follow the library: what the user does goes to the sheet's view model. */
object NoStepAction : VectorViewModelAction

object NoStepViewEvents : im.vector.riotx.core.platform.VectorViewEvents
