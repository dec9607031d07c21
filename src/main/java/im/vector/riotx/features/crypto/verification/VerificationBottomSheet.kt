/*
 * Hosts a verification in a bottom sheet. On each invalidate the view model's state sets the
 * header, and showStep picks one child fragment for the container by checking conditions in a
 * fixed order. One-time view events either dismiss the sheet or show a toast. Child fragments
 * receive their arguments under MvRx.KEY_ARG, and an unchanged class and argument pair is not
 * replaced.
 */
package im.vector.riotx.features.crypto.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.crypto.verification.CancelCode
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import im.vector.riotx.features.crypto.verification.cancel.VerificationCancelFragment
import im.vector.riotx.features.crypto.verification.cancel.VerificationNotMeFragment
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodFragment
import im.vector.riotx.features.crypto.verification.conclusion.VerificationConclusionFragment
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeFragment
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQRWaitingFragment
import im.vector.riotx.features.crypto.verification.qrconfirmation.VerificationQrScannedByOtherFragment
import im.vector.riotx.features.crypto.verification.request.VerificationRequestFragment
import im.vector.riotx.features.home.AvatarRenderer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import javax.inject.Inject

/**
 * The verification with another user or with another device of this user: a header with the other user, and the
 * step that the state of the request and its transaction calls for.
 */
class VerificationBottomSheet : VectorBaseBottomSheetDialogFragment() {

    /** Who to verify; [verificationId] is the request to show, [roomId] the room to send a new request in. */
    data class VerificationArgs(
            val otherUserId: String,
            val verificationId: String? = null,
            val roomId: String? = null
    ) : Serializable

    @Inject lateinit var verificationViewModelFactory: VerificationBottomSheetViewModel.Factory
    @Inject lateinit var avatarRenderer: AvatarRenderer

    private val viewModel by fragmentViewModel(VerificationBottomSheetViewModel::class)

    @BindView(R.id.verificationRequestName)
    lateinit var otherUserNameText: TextView

    @BindView(R.id.verificationRequestShield)
    lateinit var otherUserShield: ImageView

    @BindView(R.id.verificationRequestAvatar)
    lateinit var otherUserAvatarImageView: ImageView

    private var unBinder: Unbinder? = null
    private var viewEventsDisposable: Disposable? = null

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_verification, container, false)
        // The Unbinder kept here is released in onDestroyView.
        unBinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are handled on the main thread, as dismiss and Toast require. The subscription is
        // disposed in onDestroyView.
        viewEventsDisposable = viewModel.viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is VerificationBottomSheetViewEvents.Dismiss -> dismiss()
                        is VerificationBottomSheetViewEvents.ModalError -> Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
    }

    override fun onDestroyView() {
        // Disposing first stops events from reaching views that are about to be unbound.
        viewEventsDisposable?.dispose()
        unBinder?.unbind()
        unBinder = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        state.otherUserMxItem?.let { matrixItem ->
            avatarRenderer.render(matrixItem, otherUserAvatarImageView)
            // For a verification with oneself, the header shows a fixed label instead of the
            // user's name.
            otherUserNameText.text = if (state.isMe) getString(R.string.verification_header_self) else matrixItem.getBestName()
        }
        otherUserShield.setImageResource(if (state.otherUserIsTrusted) R.drawable.ic_shield_trusted else R.drawable.ic_shield_warning)
        showStep(state)
    }

    private fun showStep(state: VerificationBottomSheetViewState) {
        // No step is shown until the other user's item is known.
        val otherUserId = state.otherUserMxItem?.id ?: return
        val tid = state.transactionId
        // Null unless the request has loaded.
        val request = state.pendingRequest.invoke()
        val sasState = state.sasTransactionState
        val qrState = state.qrTransactionState
        // Order matters: the user's own choices (not me, cancel) come first, then transaction end
        // states, a running emoji transaction, the request's end states, QR waiting states, a
        // ready request, and finally the request step. For example, a cancelled SAS transaction
        // shows the failed conclusion even when the request is ready.
        when {
            state.userThinkItsNotHim -> showFragment(VerificationNotMeFragment::class.java, null)
            state.userWantsToCancel -> showFragment(VerificationCancelFragment::class.java, null)
            sasState is VerificationTxState.Cancelled -> showConclusion(false, sasState.cancelCode, state.isMe)
            qrState is VerificationTxState.Cancelled -> showConclusion(false, qrState.cancelCode, state.isMe)
            sasState == VerificationTxState.Verified || qrState == VerificationTxState.Verified -> showConclusion(true, null, state.isMe)
            // Any SAS state past None, with a known transaction id, shows the emoji step.
            tid != null && sasState != null && sasState != VerificationTxState.None ->
                showFragment(VerificationEmojiCodeFragment::class.java, VerificationArgs(otherUserId, tid))
            // Checked after the transactions, so a request that was cancelled or succeeded without
            // a transaction end state still reaches a conclusion.
            request?.cancelConclusion != null -> showConclusion(false, request.cancelConclusion, state.isMe)
            request?.isSuccessful == true -> showConclusion(true, null, state.isMe)
            qrState == VerificationTxState.QrScannedByOther -> showFragment(VerificationQrScannedByOtherFragment::class.java, null)
            qrState == VerificationTxState.WaitingOtherReciprocateConfirm -> showFragment(VerificationQRWaitingFragment::class.java, null)
            // The request is ready but no method has started yet, so the user picks a method for
            // the request's own transaction id.
            request != null && request.isReady ->
                showFragment(VerificationChooseMethodFragment::class.java, VerificationArgs(otherUserId, request.transactionId))
            else -> showFragment(VerificationRequestFragment::class.java, null)
        }
    }

    private fun showConclusion(isSuccessFull: Boolean, cancelCode: CancelCode?, isMe: Boolean) {
        showFragment(VerificationConclusionFragment::class.java, VerificationConclusionFragment.Args(isSuccessFull, cancelCode?.value, isMe))
    }

    private fun showFragment(fragmentClass: Class<out Fragment>, args: Serializable?) {
        val current = childFragmentManager.findFragmentById(R.id.bottomSheetFragmentContainer)
        // The same class with an equal argument means the step is already shown. Data class
        // equality makes VerificationArgs with equal fields match, and two nulls also match.
        if (current != null && current.javaClass == fragmentClass && current.arguments?.get(MvRx.KEY_ARG) == args) return
        val fragment = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, fragmentClass.name)
        // A step with no argument gets no arguments Bundle at all.
        fragment.arguments = args?.let { Bundle().apply { putSerializable(MvRx.KEY_ARG, it) } }
        // commitAllowingStateLoss lets a state update arriving after the state was saved still
        // switch the step, though that switch can be lost on restore.
        childFragmentManager.beginTransaction()
                .replace(R.id.bottomSheetFragmentContainer, fragment)
                .commitAllowingStateLoss()
    }

    companion object {
        fun withArgs(args: VerificationArgs): VerificationBottomSheet {
            return VerificationBottomSheet().apply {
                // The args go under MvRx.KEY_ARG, the key MvRx reads when creating the sheet's
                // view model state.
                arguments = Bundle().apply { putSerializable(MvRx.KEY_ARG, args) }
            }
        }
    }
}
