/*
 * Epoxy controller that picks one of three layouts from the latest state and routes each button to
 * listener, which it reads at tap time; nothing is built before update or while the other user is
 * unknown.
 */
package im.vector.riotx.features.crypto.verification.request

import com.airbnb.epoxy.EpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewState
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetSelfWaitItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import im.vector.riotx.features.crypto.verification.epoxy.BottomSheetVerificationNoticeItem_
import javax.inject.Inject

/**
 * The first step: start a verification, accept the other's request, or wait for the other to accept.
 */
class VerificationRequestController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider
) : EpoxyController() {

    /**
     * The hosting fragment implements these, and each action row's lambda calls one of them.
     */
    interface Listener {
        fun onClickOnVerificationStart()
        fun onClickOnAcceptRequest()
        fun onClickNotMe()
        fun onClickDismiss()
    }

    var listener: Listener? = null

    private var viewState: VerificationBottomSheetViewState? = null

    fun update(viewState: VerificationBottomSheetViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    override fun buildModels() {
        val state = viewState ?: return
        // If otherUserMxItem or its name is null, buildModels stops and the list stays empty.
        val name = state.otherUserMxItem?.getBestName() ?: return
        // invoke gives the request only once it has loaded; while it is loading, failed or not
        // started, the value is null and counts as no request.
        val request = state.pendingRequest.invoke()
        when {
            // Both must be null here; a transaction id with no loaded request, or any loaded
            // request that is not an unready incoming one, falls to the waiting branch.
            request == null && state.transactionId == null -> {
                notice(if (state.isMe) stringProvider.getString(R.string.verification_request_notice_self)
                else stringProvider.getString(R.string.verification_request_notice, name))
                action("start", stringProvider.getString(R.string.verification_request_start)) { listener?.onClickOnVerificationStart() }
            }
            // Example: an incoming request that is not yet ready shows accept, then not-me when
            // isMe is true, then decline; once it is ready, the same state lands in the waiting
            // branch.
            request != null && request.isIncoming && !request.isReady -> {
                notice(if (state.isMe) stringProvider.getString(R.string.verification_request_incoming_self)
                else stringProvider.getString(R.string.verification_request_incoming, name))
                action("accept", stringProvider.getString(R.string.verification_request_accept)) { listener?.onClickOnAcceptRequest() }
                if (state.isMe) {
                    action("notMe", stringProvider.getString(R.string.verification_not_me), R.color.riotx_notice) { listener?.onClickNotMe() }
                }
                action("decline", stringProvider.getString(R.string.verification_request_decline), R.color.riotx_notice) { listener?.onClickDismiss() }
            }
            else -> {
                notice(if (state.isMe) stringProvider.getString(R.string.verification_request_waiting_self)
                else stringProvider.getString(R.string.verification_request_waiting_for, name))
                BottomSheetSelfWaitItem_().id("waiting").addTo(this)
            }
        }
    }

    /**
     * Every branch adds one notice with the id notice, so Epoxy keeps that row and rebinds only
     * its text when the branch changes.
     */
    private fun notice(text: CharSequence) {
        BottomSheetVerificationNoticeItem_().id("notice").notice(text).addTo(this)
    }

    /**
     * colorRes defaults to the accent colour, while not-me and decline pass the notice colour;
     * title and icon share it.
     */
    private fun action(id: String, title: String, colorRes: Int = R.color.riotx_accent, listener: () -> Unit) {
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
