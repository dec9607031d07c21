/*
 * Shows a user's devices in a bottom sheet that swaps between two child fragments, following the
 * selection in DeviceListBottomSheetViewModel's state. invalidate compares the selected device id
 * with shownDeviceId, the selection the sheet last reacted to. It pushes
 * DeviceTrustInfoActionFragment onto the back stack when a selection appears, and pops it when the
 * selection clears. shownDeviceId is saved and restored across recreation, so restored child
 * fragments are not pushed a second time.
 */
package im.vector.riotx.features.roommemberprofile.devices

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import javax.inject.Inject

/**
 * A user's devices ([DeviceListFragment]), and the one picked, to verify ([DeviceTrustInfoActionFragment]).
 */
class DeviceListBottomSheet : VectorBaseBottomSheetDialogFragment() {

    /**
     * Parcels the single userId; reading asserts it is non-null.
     */
    data class Args(val userId: String) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(userId)

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(source: Parcel) = Args(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }
    }

    companion object {
        /**
         * Bundle key under which shownDeviceId survives recreation.
         */
        private const val KEY_SHOWN_DEVICE_ID = "DeviceListBottomSheet.shownDeviceId"

        fun newInstance(userId: String): DeviceListBottomSheet {
            return DeviceListBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(MvRx.KEY_ARG, Args(userId)) }
            }
        }
    }

    @Inject lateinit var viewModelFactory: DeviceListBottomSheetViewModel.Factory

    private val args: Args by args()
    val userId: String
        get() = args.userId

    private val viewModel: DeviceListBottomSheetViewModel by fragmentViewModel(DeviceListBottomSheetViewModel::class)

    /**
     * Null while the device list is the visible child; otherwise the id that caused the trust
     * fragment to be pushed.
     */
    private var shownDeviceId: String? = null

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_device_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores its own fragments and back stack, so
        // only shownDeviceId needs reading back.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.deviceListContainer, DeviceListFragment::class.java, null)
                    .commit()
        } else {
            shownDeviceId = savedInstanceState.getString(KEY_SHOWN_DEVICE_ID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SHOWN_DEVICE_ID, shownDeviceId)
    }

    override fun invalidate() = withState(viewModel) { state ->
        // The picked device's trust shows above the list; going back deselects it
        val selectedId = state.selectedDevice?.deviceId
        // With shownDeviceId null, selecting "D1" pushes the trust fragment; clearing it later
        // pops it; moving from "D1" to "D2" does neither and only updates shownDeviceId.
        if (selectedId != null && shownDeviceId == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.deviceListContainer, DeviceTrustInfoActionFragment::class.java, null)
                    .addToBackStack(null)
                    .commit()
        } else if (selectedId == null && shownDeviceId != null) {
            childFragmentManager.popBackStack()
        }
        // Recorded on every pass, so the next invalidate compares against this state's selection.
        shownDeviceId = selectedId
    }
}
