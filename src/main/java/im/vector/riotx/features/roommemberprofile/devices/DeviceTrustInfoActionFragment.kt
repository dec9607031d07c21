/*
 * Shows the device picked in the bottom sheet, and lets the user verify it or go back. The wiring
 * matches `DeviceListFragment`: the sheet's view model state feeds
 * `DeviceTrustInfoEpoxyController` on each `invalidate`. The fragment is the controller's listener
 * only while its view exists. The verify button sends `ManuallyVerify`, which marks the device and
 * rereads the list. A tap on the device row sends `DeselectDevice`.
 */
package im.vector.riotx.features.roommemberprofile.devices

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.core.utils.DimensionConverter
import javax.inject.Inject

/**
 * The device picked in the [DeviceListBottomSheet], verified from here.
 */
class DeviceTrustInfoActionFragment @Inject constructor(
        private val dimensionConverter: DimensionConverter,
        private val epoxyController: DeviceTrustInfoEpoxyController
) : VectorBaseFragment(), DeviceTrustInfoEpoxyController.InteractionListener {

    /**
     * Shares the parent's view model with the list page, so it sees the device selected there.
     */
    private val viewModel: DeviceListBottomSheetViewModel by parentFragmentViewModel(DeviceListBottomSheetViewModel::class)

    /**
     * Reuses the list layout, because only its RecyclerView, `deviceListRecyclerView`, is needed.
     */
    override fun getLayoutResId() = R.layout.fragment_device_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        epoxyController.interactionListener = this
        view.findViewById<RecyclerView>(R.id.deviceListRecyclerView).apply {
            val padding = dimensionConverter.dpToPx(8)
            setPadding(0, padding, 0, padding)
            layoutManager = LinearLayoutManager(context)
            adapter = epoxyController.adapter
        }
    }

    override fun onDestroyView() {
        epoxyController.interactionListener = null
        // Releases the RecyclerView from the controller's adapter, which outlives this view.
        view?.findViewById<RecyclerView>(R.id.deviceListRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }

    /**
     * After the view model refreshes the list, the selected device comes back verified, and the
     * controller drops the verify button.
     */
    override fun onVerifyManually(deviceId: String) {
        viewModel.handle(DeviceListAction.ManuallyVerify(deviceId))
    }

    /**
     * Clearing `selectedDevice` makes this controller build no rows.
     */
    override fun onBack() {
        viewModel.handle(DeviceListAction.DeselectDevice)
    }
}
