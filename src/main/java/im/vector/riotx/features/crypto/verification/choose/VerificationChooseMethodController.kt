/*
 * Builds the method choice list from a VerificationChooseMethodViewState. It shows either a QR
 * code for the other side to scan, with its notice, or a plain choose notice. After that comes a
 * row to scan their code and a row to compare emoji, each shown only when the state allows it.
 * update stores the state and requests a rebuild, and taps reach the listener set by the owning
 * fragment.
 */
package im.vector.riotx.features.crypto.verification.choose

import com.airbnb.epoxy.EpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationNoticeItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationQrCodeItem_
import javax.inject.Inject

/**
 * The methods to verify with: the QR code for the other to scan, scanning theirs, comparing emoji.
 */
class VerificationChooseMethodController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : EpoxyController() {

    interface Listener {
        fun openCamera()
        fun doVerifyBySas()
    }

    /**
     * Null while no view is attached; taps then do nothing.
     */
    var listener: Listener? = null

    private var viewState: VerificationChooseMethodViewState? = null

    fun update(viewState: VerificationChooseMethodViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    override fun buildModels() {
        val state = viewState ?: return
        val qrCodeText = state.qrCodeText
        // Both conditions are needed. For example, otherCanScanQrCode true with a null qrCodeText
        // falls back to the plain choose notice.
        if (state.otherCanScanQrCode && qrCodeText != null) {
            BottomSheetVerificationNoticeItem_()
                    .id("noticeQr")
                    .notice(stringProvider.getString(if (state.isMe) R.string.verification_scan_self_notice else R.string.verification_scan_notice))
                    .addTo(this)
            BottomSheetVerificationQrCodeItem_()
                    .id("qr")
                    .data(qrCodeText)
                    .animate(false)
                    .addTo(this)
        } else {
            BottomSheetVerificationNoticeItem_()
                    .id("notice")
                    .notice(stringProvider.getString(R.string.verification_choose_notice))
                    .addTo(this)
        }
        // Scanning is offered when the other side can show a code. With neither this flag nor
        // sasModeAvailable, only the notice and any QR code are listed.
        if (state.otherCanShowQrCode) {
            action("openCamera", stringProvider.getString(R.string.verification_scan_their_code)) { listener?.openCamera() }
        }
        if (state.sasModeAvailable) {
            action("doVerifyBySas", stringProvider.getString(R.string.verification_verify_by_emoji)) { listener?.doVerifyBySas() }
        }
    }

    /**
     * Shared shape for both action rows: accent color, arrow icon and the given click lambda.
     */
    private fun action(id: String, title: String, listener: () -> Unit) {
        BottomSheetVerificationActionItem_()
                .id(id)
                .title(title)
                .titleColor(colorProvider.getColor(R.color.riotx_accent))
                .iconRes(R.drawable.ic_arrow_right)
                .iconColor(colorProvider.getColor(R.color.riotx_accent))
                .listener(listener)
                .addTo(this)
    }
}
