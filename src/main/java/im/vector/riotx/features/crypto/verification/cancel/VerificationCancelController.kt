/*
 * Builds the cancel confirmation list for the verification sheet: a notice, then a cancel row and
 * a continue row. The notice uses the self-verification text when isMe, and otherwise names the
 * other user. update stores the state and asks Epoxy to rebuild, and taps leave through listener,
 * which the owning fragment sets and clears.
 */
package im.vector.riotx.features.crypto.verification.cancel

import com.airbnb.epoxy.EpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationNoticeItem_
import javax.inject.Inject

/**
 * Asks the user to confirm that the verification is to be cancelled.
 */
class VerificationCancelController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : EpoxyController() {

    interface Listener {
        fun onTapCancel()
        fun onTapContinue()
    }

    /**
     * Null while no view is attached. The click lambdas read it at tap time, so a tap with no
     * listener does nothing.
     */
    var listener: Listener? = null

    private var viewState: VerificationBottomSheetViewState? = null

    fun update(viewState: VerificationBottomSheetViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    override fun buildModels() {
        // No rows are built until update has supplied a state.
        val state = viewState ?: return
        // With no otherUserMxItem, the text for the other user gets an empty name.
        BottomSheetVerificationNoticeItem_()
                .id("notice")
                .notice(if (state.isMe) stringProvider.getString(R.string.verify_cancel_self_verification)
                else stringProvider.getString(R.string.verify_cancel_other, state.otherUserMxItem?.getBestName() ?: ""))
                .addTo(this)
        // Cancel uses the notice color and continue the accent color. The fixed ids keep each row
        // the same across rebuilds.
        BottomSheetVerificationActionItem_()
                .id("cancel")
                .title(stringProvider.getString(R.string.verification_cancel))
                .titleColor(colorProvider.getColor(R.color.riotx_notice))
                .iconRes(R.drawable.ic_arrow_right)
                .iconColor(colorProvider.getColor(R.color.riotx_notice))
                .listener { listener?.onTapCancel() }
                .addTo(this)
        BottomSheetVerificationActionItem_()
                .id("continue")
                .title(stringProvider.getString(R.string.verification_continue))
                .titleColor(colorProvider.getColor(R.color.riotx_accent))
                .iconRes(R.drawable.ic_arrow_right)
                .iconColor(colorProvider.getColor(R.color.riotx_accent))
                .listener { listener?.onTapContinue() }
                .addTo(this)
    }
}
