/*
 * Shows the result of a verification in the bottom sheet's list. The Args are read from the
 * fragment arguments under the MvRx key and handed to the controller once the view exists. Tapping
 * the button sends GotItConclusion to the view model shared with the parent fragment.
 */
package im.vector.riotx.features.crypto.verification.conclusion

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.parentFragmentViewModel
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.crypto.verification.VerificationAction
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewModel
import java.io.Serializable
import javax.inject.Inject

class VerificationConclusionFragment @Inject constructor(
        val controller: VerificationConclusionController
) : VectorBaseFragment(), VerificationConclusionController.Listener {

    /** [cancelReason] is the protocol's cancel code when the verification was cancelled. */
    data class Args(
            val isSuccessFull: Boolean,
            val cancelReason: String?,
            val isMe: Boolean
    ) : Serializable

    /**
     * Taken from the parent fragment, so the action reaches the view model of the whole bottom
     * sheet.
     */
    private val sharedViewModel by parentFragmentViewModel(VerificationBottomSheetViewModel::class)

    override fun getLayoutResId() = R.layout.bottom_sheet_verification_child_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.bottomSheetVerificationRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = controller.adapter
        // The listener is set before the args reach the controller; arguments that are missing or
        // not Args leave the list empty.
        controller.listener = this
        (arguments?.getSerializable(MvRx.KEY_ARG) as? Args)?.let { controller.update(it) }
    }

    override fun onDestroyView() {
        // The controller is a constructor argument and outlives the view, so the old
        // RecyclerView's adapter and this fragment as listener are let go here.
        view?.findViewById<RecyclerView>(R.id.bottomSheetVerificationRecyclerView)?.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    override fun onButtonTapped() {
        sharedViewModel.handle(VerificationAction.GotItConclusion)
    }
}
