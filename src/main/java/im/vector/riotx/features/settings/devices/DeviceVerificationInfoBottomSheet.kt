/*
 * Shows one device in a bottom sheet. The view model loads the device named by the id in the
 * arguments, and the Epoxy controller lists its details and action rows. A tapped action goes up
 * to the parent fragment when that parent is the devices settings screen, and then the sheet
 * closes. newInstance builds the sheet, since the device id must be in its arguments.
 */
package im.vector.riotx.features.settings.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import javax.inject.Inject

/**
 * A device of the user (from the devices screen): its details and trust, and the actions on it (verify it,
 * rename it, delete it), which the devices screen carries out.
 */
class DeviceVerificationInfoBottomSheet : VectorBaseBottomSheetDialogFragment() {

    @Inject lateinit var deviceVerificationInfoViewModelFactory: DeviceVerificationInfoBottomSheetViewModel.Factory
    @Inject lateinit var epoxyController: DeviceVerificationInfoEpoxyController

    private val viewModel: DeviceVerificationInfoBottomSheetViewModel by fragmentViewModel()

    /**
     * Throws when the arguments or the id are missing; newInstance puts them there. The view model
     * factory reads this id to know which device to load.
     */
    val deviceId: String
        get() = requireArguments().getString(ARG_DEVICE_ID)!!

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_device_verification_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.deviceInfoRecyclerView).adapter = epoxyController.adapter
        // Replaced for each new view and cleared in onDestroyView, so the controller holds no
        // reference to a sheet whose view is gone.
        epoxyController.callback = object : DeviceVerificationInfoEpoxyController.Callback {
            override fun onAction(action: DevicesAction) {
                (parentFragment as? VectorSettingsDevicesFragment)?.handle(action)
                // The sheet closes even when the parent is of another type and the action goes
                // nowhere.
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        epoxyController.callback = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }

    companion object {
        private const val ARG_USER_ID = "ARG_USER_ID"
        private const val ARG_DEVICE_ID = "ARG_DEVICE_ID"

        fun newInstance(userId: String, deviceId: String) = DeviceVerificationInfoBottomSheet().apply {
            arguments = Bundle().apply {
                putString(ARG_USER_ID, userId)
                putString(ARG_DEVICE_ID, deviceId)
            }
        }
    }
}
