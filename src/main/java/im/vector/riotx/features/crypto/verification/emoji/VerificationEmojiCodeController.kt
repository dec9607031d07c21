/*
 * Turns the SAS view state into list rows: a notice and the code, then either the match buttons or
 * a waiting notice. update stores the state and asks Epoxy to rebuild, and button taps go to the
 * listener. Before the first update nothing is built.
 */
package im.vector.riotx.features.crypto.verification.emoji

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import im.vector.riotx.R
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetSelfWaitItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationDecimalCodeItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationNoticeItem_
import javax.inject.Inject

/**
 * The code to compare with the other device, and the buttons that say whether both are the same.
 */
class VerificationEmojiCodeController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val errorFormatter: ErrorFormatter
) : EpoxyController() {

    interface Listener {
        fun onMatchButtonTapped()
        fun onDoNotMatchButtonTapped()
    }

    var listener: Listener? = null

    private var viewState: VerificationEmojiCodeViewState? = null

    fun update(viewState: VerificationEmojiCodeViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    override fun buildModels() {
        val state = viewState ?: return
        val emojis = state.emojiDescription
        val decimals = state.decimalDescription
        // Order decides the display: emoji only when supported and loaded, else decimals once
        // loaded, else an error if the emoji code failed, else a spinner. Example: supportsEmoji
        // false with both codes loaded shows the decimals, while emojis Loading and decimals
        // failed shows the spinner.
        when {
            state.supportsEmoji && emojis is Success -> {
                notice(stringProvider.getString(R.string.verification_emoji_notice))
                BottomSheetVerificationDecimalCodeItem_()
                        .id("code")
                        .code(emojis().joinToString("  ") { it.emoji })
                        .addTo(this)
                // Its own id keeps it apart from the first notice, which uses the default id in
                // the same build.
                notice(emojis().joinToString("  ") { it.name }, "names")
                buttons(state.isWaitingFromOther)
            }
            decimals is Success -> {
                notice(stringProvider.getString(R.string.verification_decimal_notice))
                BottomSheetVerificationDecimalCodeItem_()
                        .id("code")
                        .code(decimals())
                        .addTo(this)
                buttons(state.isWaitingFromOther)
            }
            // Only the emoji error is shown; a decimal failure with no emoji failure falls through
            // to the spinner.
            emojis is Fail -> notice(errorFormatter.toHumanReadable(emojis.error))
            else -> BottomSheetSelfWaitItem_().id("loading").addTo(this)
        }
    }

    /**
     * Each notice in one build needs a distinct id, so callers pass one when they add a second.
     */
    private fun notice(text: CharSequence, id: String = "notice") {
        BottomSheetVerificationNoticeItem_().id(id).notice(text).addTo(this)
    }

    private fun buttons(isWaitingFromOther: Boolean) {
        // While the other user has yet to confirm, a notice and a spinner replace the buttons.
        if (isWaitingFromOther) {
            notice(stringProvider.getString(R.string.verification_waiting_other_confirm), "waitingNotice")
            BottomSheetSelfWaitItem_().id("waiting").addTo(this)
            return
        }
        // The do-not-match button comes first and uses the notice color; the match button uses the
        // accent color.
        BottomSheetVerificationActionItem_()
                .id("doNotMatch")
                .title(stringProvider.getString(R.string.verification_sas_do_not_match))
                .titleColor(colorProvider.getColor(R.color.riotx_notice))
                .iconRes(R.drawable.ic_arrow_right)
                .iconColor(colorProvider.getColor(R.color.riotx_notice))
                .listener { listener?.onDoNotMatchButtonTapped() }
                .addTo(this)
        BottomSheetVerificationActionItem_()
                .id("match")
                .title(stringProvider.getString(R.string.verification_sas_match))
                .titleColor(colorProvider.getColor(R.color.riotx_accent))
                .iconRes(R.drawable.ic_arrow_right)
                .iconColor(colorProvider.getColor(R.color.riotx_accent))
                .listener { listener?.onMatchButtonTapped() }
                .addTo(this)
    }
}
