/*
 * Child fragment of the verification bottom sheet that lists the scanned-by-other rows and answers
 * them: it is the controller's listener while its view exists, passes each view model state to the
 * controller, and turns the user's yes or no into an action carrying the transaction id and the
 * other user's id.
 */
package im.vector.riotx.features.crypto.verification.qrconfirmation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.crypto.verification.VerificationAction
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewModel
import javax.inject.Inject

class VerificationQrScannedByOtherFragment @Inject constructor(
        val controller: VerificationQrScannedByOtherController
) : VectorBaseFragment(), VerificationQrScannedByOtherController.Listener {

    private val viewModel by parentFragmentViewModel(VerificationBottomSheetViewModel::class)

    override fun getLayoutResId() = R.layout.bottom_sheet_verification_child_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.bottomSheetVerificationRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = controller.adapter
        // Set after the adapter is attached and cleared in onDestroyView, so taps reach the view
        // model only while the view exists.
        controller.listener = this
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.bottomSheetVerificationRecyclerView)?.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.update(state)
    }

    /**
     * Both ids come from one state snapshot; if either is null, the answer is dropped with no
     * action and no message.
     */
    override fun onUserConfirmsQrCodeScanned() = withState(viewModel) { state ->
        val tid = state.transactionId ?: return@withState
        val otherUserId = state.otherUserMxItem?.id ?: return@withState
        viewModel.handle(VerificationAction.OtherUserScannedSuccessfully(tid, otherUserId))
    }

    /**
     * Same checks as confirming, but this sends OtherUserDidNotScanned.
     */
    override fun onUserDeniesQrCodeScanned() = withState(viewModel) { state ->
        val tid = state.transactionId ?: return@withState
        val otherUserId = state.otherUserMxItem?.id ?: return@withState
        viewModel.handle(VerificationAction.OtherUserDidNotScanned(tid, otherUserId))
    }
}
