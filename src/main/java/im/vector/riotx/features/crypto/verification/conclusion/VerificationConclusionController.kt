/*
 * Builds three rows from the Args passed to update: a notice, a shield image and a button whose
 * taps go to the listener. Nothing is shown until update has been called.
 */
package im.vector.riotx.features.crypto.verification.conclusion

import com.airbnb.epoxy.EpoxyController
import im.vector.matrix.android.api.session.crypto.verification.CancelCode
import im.vector.matrix.android.api.session.crypto.verification.safeValueOf
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationBigImageItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationNoticeItem_
import im.vector.riotx.features.html.EventHtmlRenderer
import javax.inject.Inject

/**
 * How the verification ended: trusted, or cancelled (and why).
 */
class VerificationConclusionController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val eventHtmlRenderer: EventHtmlRenderer
) : EpoxyController() {

    interface Listener {
        fun onButtonTapped()
    }

    /**
     * While null, taps on the button do nothing.
     */
    var listener: Listener? = null

    private var args: VerificationConclusionFragment.Args? = null

    fun update(args: VerificationConclusionFragment.Args) {
        this.args = args
        requestModelBuild()
    }

    override fun buildModels() {
        val args = args ?: return
        // Branches are tried in order, so success wins even if a cancelReason is present. Example:
        // isSuccessFull false with a mismatched SAS code gives the warning shield and the
        // compromised text. Any other code gives the not-secure text carrying that code's
        // human-readable form.
        val (imageRes, text) = when {
            args.isSuccessFull -> R.drawable.ic_shield_trusted to
                    stringProvider.getString(if (args.isMe) R.string.verification_conclusion_ok_self_notice else R.string.verification_conclusion_ok_notice)
            // The raw cancel reason string is converted to a CancelCode before it is compared.
            safeValueOf(args.cancelReason) == CancelCode.MismatchedSas ||
                    safeValueOf(args.cancelReason) == CancelCode.MismatchedKeys ||
                    safeValueOf(args.cancelReason) == CancelCode.MismatchedCommitment -> R.drawable.ic_shield_warning to
                    stringProvider.getString(R.string.verification_conclusion_compromised)
            else -> R.drawable.ic_shield_warning to
                    stringProvider.getString(R.string.verification_conclusion_not_secure, safeValueOf(args.cancelReason).humanReadable)
        }
        // The text goes through the HTML renderer, so markup in the chosen string is shown
        // formatted.
        BottomSheetVerificationNoticeItem_()
                .id("notice")
                .notice(eventHtmlRenderer.render(text))
                .addTo(this)
        // The accessibility description follows only the success flag, not the cancel code.
        BottomSheetVerificationBigImageItem_()
                .id("image")
                .imageRes(imageRes)
                .contentDescription(stringProvider.getString(if (args.isSuccessFull) R.string.verification_trusted else R.string.verification_not_trusted))
                .addTo(this)
        // Fixed ids let Epoxy match these three rows across rebuilds.
        BottomSheetVerificationActionItem_()
                .id("gotIt")
                .title(stringProvider.getString(R.string.verification_got_it))
                .titleColor(colorProvider.getColor(R.color.riotx_accent))
                .iconRes(R.drawable.ic_arrow_right)
                .iconColor(colorProvider.getColor(R.color.riotx_accent))
                .listener { listener?.onButtonTapped() }
                .addTo(this)
    }
}
