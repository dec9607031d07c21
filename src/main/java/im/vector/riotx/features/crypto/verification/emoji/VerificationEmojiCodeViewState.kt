package im.vector.riotx.features.crypto.verification.emoji

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.crypto.verification.EmojiRepresentation
import im.vector.riotx.features.crypto.verification.VerificationBottomSheet

/**
 * The short authentication string of a SAS transaction, as emoji when both devices support them, else as decimals.
 */
data class VerificationEmojiCodeViewState(
        val otherUserId: String = "",
        val transactionId: String = "",
        val supportsEmoji: Boolean = true,
        val emojiDescription: Async<List<EmojiRepresentation>> = Uninitialized,
        val decimalDescription: Async<String> = Uninitialized,
        val isWaitingFromOther: Boolean = false
) : MvRxState {

    constructor(args: VerificationBottomSheet.VerificationArgs) : this(otherUserId = args.otherUserId, transactionId = args.verificationId ?: "")
}
