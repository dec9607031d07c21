/*
 * Holds the ids of a verification and which methods both devices share; everything stays
 * unavailable until the view model fills it in.
 */
package im.vector.riotx.features.crypto.verification.choose

import com.airbnb.mvrx.MvRxState
import im.vector.riotx.features.crypto.verification.VerificationBottomSheet

/**
 * The methods that both devices of a ready request can verify with.
 */
data class VerificationChooseMethodViewState(
        val otherUserId: String = "",
        val transactionId: String = "",
        val otherCanShowQrCode: Boolean = false,
        val otherCanScanQrCode: Boolean = false,
        val qrCodeText: String? = null,
        val sasModeAvailable: Boolean = false,
        val isMe: Boolean = false
) : MvRxState {

    /**
     * Builds the initial state from the bottom sheet's arguments; a null verificationId becomes an
     * empty transaction id.
     */
    constructor(args: VerificationBottomSheet.VerificationArgs) : this(otherUserId = args.otherUserId, transactionId = args.verificationId ?: "")
}
