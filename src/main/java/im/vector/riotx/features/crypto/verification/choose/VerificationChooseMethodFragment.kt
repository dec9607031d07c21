/*
 * Hosts the method choice inside the verification sheet using two view models. Its own
 * VerificationChooseMethodViewModel gives the state the controller draws and the otherUserId and
 * transactionId for actions. The parent's VerificationBottomSheetViewModel receives those actions.
 * Emoji sends StartSASVerification at once. Scanning opens QrCodeScannerActivity and sends
 * RemoteQrCodeScanned only when it returns text.
 */
package im.vector.riotx.features.crypto.verification.choose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.crypto.verification.VerificationAction
import im.vector.riotx.features.crypto.verification.VerificationBottomSheetViewModel
import im.vector.riotx.features.qrcode.QrCodeScannerActivity
import javax.inject.Inject

class VerificationChooseMethodFragment @Inject constructor(
        val verificationChooseMethodViewModelFactory: VerificationChooseMethodViewModel.Factory,
        val controller: VerificationChooseMethodController
) : VectorBaseFragment(), VerificationChooseMethodController.Listener {

    /**
     * Scoped to this fragment, unlike sharedViewModel, which is the parent sheet's instance.
     */
    private val viewModel by fragmentViewModel(VerificationChooseMethodViewModel::class)

    private val sharedViewModel by parentFragmentViewModel(VerificationBottomSheetViewModel::class)

    override fun getLayoutResId() = R.layout.bottom_sheet_verification_child_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.bottomSheetVerificationRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = controller.adapter
        controller.listener = this
    }

    /**
     * The controller lives as long as the fragment, so the adapter and listener are detached with
     * the view.
     */
    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.bottomSheetVerificationRecyclerView)?.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.update(state)
    }

    override fun openCamera() {
        // Started from this fragment, so the result comes back to its onActivityResult.
        QrCodeScannerActivity.startForResult(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val scannedText = QrCodeScannerActivity.getResultText(data)
        // The result is used only when the request code is the scanner's, the result is OK and
        // text was returned. Anything else, such as a cancelled scan, is ignored.
        if (requestCode == QrCodeScannerActivity.QR_CODE_SCANNER_REQUEST_CODE && resultCode == Activity.RESULT_OK && scannedText != null) {
            // The ids come from this fragment's own state. The shared view model then sends the
            // scan only to a QR code transaction under that id, and does nothing otherwise.
            withState(viewModel) { state ->
                sharedViewModel.handle(VerificationAction.RemoteQrCodeScanned(state.otherUserId, state.transactionId, scannedText))
            }
        }
    }

    /**
     * The shared view model looks the request up again by these ids. It shows the request-gone
     * error if the request is unknown or has no device yet.
     */
    override fun doVerifyBySas() = withState(viewModel) { state ->
        sharedViewModel.handle(VerificationAction.StartSASVerification(state.otherUserId, state.transactionId))
    }
}
