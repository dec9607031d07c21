/*
 * Keeps one user's device list and the device picked from it for a bottom sheet. Its two child
 * fragments, the list and the trust info, share this one view model. On creation it asks the
 * crypto service to download the user's device keys. On success it reads the devices back from the
 * crypto service; on failure it stores the error. Selecting or deselecting a device changes only
 * `selectedDevice`. A manual verification marks the device and then rereads the list, so its new
 * trust shows in both fragments. The companion builds the view model through the hosting
 * fragment's assisted factory and user id.
 */
package im.vector.riotx.features.roommemberprofile.devices

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel

/**
 * Has no subtypes here, so this view model posts no view events of its own.
 */
sealed class DeviceListViewEvents : VectorViewEvents

/**
 * `userId` names the user whose devices are listed and verified; it comes from the hosting
 * fragment, not from the state.
 */
class DeviceListBottomSheetViewModel @AssistedInject constructor(@Assisted private val initialState: DeviceListViewState,
                                                                 @Assisted private val userId: String,
                                                                 private val session: Session)
    : VectorViewModel<DeviceListViewState, DeviceListAction, DeviceListViewEvents>(initialState) {

    /**
     * Dagger supplies `session`, and the caller supplies the state and user id.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: DeviceListViewState, userId: String): DeviceListBottomSheetViewModel
    }

    companion object : MvRxViewModelFactory<DeviceListBottomSheetViewModel, DeviceListViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: DeviceListViewState): DeviceListBottomSheetViewModel? {
            // The cast holds only when MvRx creates the view model for a fragment, and that
            // fragment must be a `DeviceListBottomSheet`; otherwise it throws.
            val fragment: DeviceListBottomSheet = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewModelFactory.create(state, fragment.userId)
        }
    }

    init {
        // Until one of these callbacks runs, `cryptoDevices` keeps the state's default `Loading`,
        // and the list shows its loading row.
        session.cryptoService().downloadKeys(listOf(userId), false, object : MatrixCallback<MXUsersDevicesMap<CryptoDeviceInfo>> {
            // The downloaded map itself is ignored; the list is read from the crypto service
            // instead, so the download only has to update the store.
            override fun onSuccess(data: MXUsersDevicesMap<CryptoDeviceInfo>) = refreshDevices()

            override fun onFailure(failure: Throwable) {
                // Only the list turns into `Fail`, and `selectedDevice` stays as it was.
                setState { copy(cryptoDevices = Fail(failure)) }
            }
        })
    }

    /**
     * Both fragments send their actions here: the list sends `SelectDevice`, and the trust info
     * sends `ManuallyVerify` and `DeselectDevice`.
     */
    override fun handle(action: DeviceListAction) {
        when (action) {
            is DeviceListAction.SelectDevice   -> setState { copy(selectedDevice = action.device) }
            is DeviceListAction.DeselectDevice -> setState { copy(selectedDevice = null) }
            is DeviceListAction.ManuallyVerify -> {
                session.cryptoService().verificationService().markedLocallyAsManuallyVerified(userId, action.deviceId)
                // Without this reread, the state would keep the old `CryptoDeviceInfo` objects,
                // and the device would still show as not trusted.
                refreshDevices()
            }
        }
    }

    /** The devices as the crypto store knows them now, with their trust; the selected one follows. */
    private fun refreshDevices() {
        val devices = session.cryptoService().getCryptoDeviceInfo(userId)
        setState {
            // The selection is matched by id against the fresh list. If device "A" is still there,
            // its new copy, with updated trust, replaces the old one. If it has gone, the
            // selection becomes null and the trust info view empties.
            copy(cryptoDevices = Success(devices),
                    selectedDevice = selectedDevice?.let { selected -> devices.firstOrNull { it.deviceId == selected.deviceId } })
        }
    }
}
