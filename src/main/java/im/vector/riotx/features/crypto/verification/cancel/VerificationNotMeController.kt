/*
 * Builds the list shown when the user says a sign-in is not theirs: a notice, then a cancel row
 * and a go-back row. The notice text is fixed. The state given to update therefore only decides
 * whether anything is built at all. update stores the state and requests a rebuild, and taps leave
 * through listener, which the owning fragment sets and clears.
 */
package im.vector.riotx.features.crypto.verification.cancel

import com.airbnb.epoxy.EpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationNoticeItem_
import im.vector.riotx.features.html.EventHtmlRenderer
import javax.inject.Inject

/**
 * Warns that a sign-in that the user does not know may mean that the account is compromised, and lets them end the request.
 */
class VerificationNotMeController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val eventHtmlRenderer: EventHtmlRenderer
) : EpoxyController() {

    interface Listener {
        fun onTapCancel()
        fun onTapContinue()
    }

    /**
     * Null while no view is attached; a tap then does nothing.
     */
    var listener: Listener? = null

    private var viewState: VerificationBottomSheetViewState? = null

    fun update(viewState: VerificationBottomSheetViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    override fun buildModels() {
        // Nothing is built before update has supplied a state, although none of its fields are
        // read.
        viewState ?: return
        // The string is passed through the HTML renderer before display, so any markup in it shows
        // as formatting.
        BottomSheetVerificationNoticeItem_()
                .id("notice")
                .notice(eventHtmlRenderer.render(stringProvider.getString(R.string.verify_not_me_self_verification)))
                .addTo(this)
        BottomSheetVerificationActionItem_()
                .id("cancel")
                .title(stringProvider.getString(R.string.verification_cancel))
                .titleColor(colorProvider.getColor(R.color.riotx_notice))
                .iconRes(R.drawable.ic_arrow_right)
                .iconColor(colorProvider.getColor(R.color.riotx_notice))
                .listener { listener?.onTapCancel() }
                .addTo(this)
        // The id stays "continue" although the title reads go back; a tap calls onTapContinue.
        BottomSheetVerificationActionItem_()
                .id("continue")
                .title(stringProvider.getString(R.string.verification_go_back))
                .titleColor(colorProvider.getColor(R.color.riotx_accent))
                .iconRes(R.drawable.ic_arrow_right)
                .iconColor(colorProvider.getColor(R.color.riotx_accent))
                .listener { listener?.onTapContinue() }
                .addTo(this)
    }
}
