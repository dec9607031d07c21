/*
 * Epoxy controller for the waiting screen: update stores the bottom-sheet state and requests a
 * build, and buildModels turns that state into a notice, a trusted-shield image, a waiting notice
 * and a wait item, in that order.
 */
package im.vector.riotx.features.crypto.verification.qrconfirmation

import com.airbnb.epoxy.EpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetSelfWaitItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationBigImageItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationNoticeItem_
import javax.inject.Inject

/**
 * This device scanned the other's QR code: it waits for the other user to confirm it.
 */
class VerificationQRWaitingController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : EpoxyController() {

    /**
     * Null until the first update; until then buildModels adds no rows.
     */
    private var viewState: VerificationBottomSheetViewState? = null

    fun update(viewState: VerificationBottomSheetViewState) {
        this.viewState = viewState
        // Epoxy runs buildModels after this call returns and may fold several quick requests into
        // one build.
        requestModelBuild()
    }

    override fun buildModels() {
        val state = viewState ?: return
        // Fixed string ids let Epoxy keep each row across builds and rebind only what changed.
        BottomSheetVerificationNoticeItem_()
                .id("notice")
                .notice(stringProvider.getString(R.string.qr_code_scanned_verif_waiting_notice))
                .addTo(this)
        BottomSheetVerificationBigImageItem_()
                .id("image")
                .imageRes(R.drawable.ic_shield_trusted)
                .contentDescription(stringProvider.getString(R.string.verification_trusted))
                .addTo(this)
        // When isMe is true, the text is for one's own other device; otherwise it names the other
        // user, with an empty name if that user is missing.
        BottomSheetVerificationNoticeItem_()
                .id("waiting")
                .notice(if (state.isMe) stringProvider.getString(R.string.qr_code_scanned_verif_waiting_self)
                else stringProvider.getString(R.string.qr_code_scanned_verif_waiting, state.otherUserMxItem?.getBestName() ?: ""))
                .addTo(this)
        BottomSheetSelfWaitItem_().id("wait").addTo(this)
    }
}
