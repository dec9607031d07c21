/*
 * Child fragment for the request step: it lists the request controller's rows, passes each state
 * of the parent's view model to the controller, and maps each of the four buttons to one view
 * model action.
 */
package im.vector.riotx.features.crypto.verification.request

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

class VerificationRequestFragment @Inject constructor(
        val controller: VerificationRequestController
) : VectorBaseFragment(), VerificationRequestController.Listener {

    /**
     * Scoped to the parent fragment, so every child screen of the bottom sheet reads and changes
     * one shared state.
     */
    private val viewModel by parentFragmentViewModel(VerificationBottomSheetViewModel::class)

    override fun getLayoutResId() = R.layout.bottom_sheet_verification_child_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.bottomSheetVerificationRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = controller.adapter
        // Set with the view and cleared in onDestroyView, so buttons reach the view model only
        // while the view exists.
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
     * None of the four actions carries data from this fragment; decline sends AskForCancel and
     * leaves what follows to the view model.
     */
    override fun onClickOnVerificationStart() = viewModel.handle(VerificationAction.RequestVerification)

    override fun onClickOnAcceptRequest() = viewModel.handle(VerificationAction.ReadyPendingVerification)

    override fun onClickNotMe() = viewModel.handle(VerificationAction.NotMe)

    override fun onClickDismiss() = viewModel.handle(VerificationAction.AskForCancel)
}
