/*
 * Epoxy controller that builds a notice, then deny and confirm rows, from the last state passed to
 * update; a tap on either row calls listener, and with no listener set the tap does nothing.
 */
package im.vector.riotx.features.crypto.verification.qrconfirmation

import com.airbnb.epoxy.EpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationNoticeItem_
import javax.inject.Inject

/**
 * The other device says that it scanned the QR code shown here: the user confirms that it did, or not.
 */
class VerificationQrScannedByOtherController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : EpoxyController() {

    interface Listener {
        fun onUserConfirmsQrCodeScanned()
        fun onUserDeniesQrCodeScanned()
    }

    var listener: Listener? = null

    /**
     * Null until update runs; until then buildModels adds no rows.
     */
    private var viewState: VerificationBottomSheetViewState? = null

    fun update(viewState: VerificationBottomSheetViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    override fun buildModels() {
        val state = viewState ?: return
        // When isMe is true, the text addresses one's own device; otherwise it names the other
        // user, or uses an empty name when that user is missing.
        BottomSheetVerificationNoticeItem_()
                .id("notice")
                .notice(if (state.isMe) stringProvider.getString(R.string.qr_code_scanned_self_verif_notice)
                else stringProvider.getString(R.string.qr_code_scanned_by_other_notice, state.otherUserMxItem?.getBestName() ?: ""))
                .addTo(this)
        // Deny uses the notice colour and confirm uses the accent colour; the lambdas read
        // listener when tapped, not when built.
        action("deny", stringProvider.getString(R.string.qr_code_scanned_by_other_no), R.color.riotx_notice) { listener?.onUserDeniesQrCodeScanned() }
        action("confirm", stringProvider.getString(R.string.qr_code_scanned_by_other_yes), R.color.riotx_accent) { listener?.onUserConfirmsQrCodeScanned() }
    }

    /**
     * Title and icon share the colour resolved from colorRes, and every row gets the same arrow
     * icon.
     */
    private fun action(id: String, title: String, colorRes: Int, listener: () -> Unit) {
        BottomSheetVerificationActionItem_()
                .id(id)
                .title(title)
                .titleColor(colorProvider.getColor(colorRes))
                .iconRes(R.drawable.ic_arrow_right)
                .iconColor(colorProvider.getColor(colorRes))
                .listener(listener)
                .addTo(this)
    }
}
