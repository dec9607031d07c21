/*
 * Loads what is known of one device of this user for the sheet. Each refresh first sets, in one
 * step, whether the device is this one, the account's cross-signing status, and the device's keys
 * as read directly from the crypto service, with the homeserver info marked Loading. The
 * homeserver info then arrives by callback as Success or Fail. A refresh runs when the view model
 * is created and on each Refresh action.
 */
package im.vector.riotx.features.settings.devices

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction

/**
 * One device of the user ([deviceId]): what the homeserver and this device's keys know of it.
 */
class DeviceVerificationInfoBottomSheetViewModel @AssistedInject constructor(
        @Assisted initialState: DeviceVerificationInfoBottomSheetViewState,
        @Assisted val deviceId: String,
        private val session: Session
) : VectorViewModel<DeviceVerificationInfoBottomSheetViewState, DeviceVerificationInfoBottomSheetViewModel.Refresh,
        DeviceVerificationInfoBottomSheetViewModel.NoEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: DeviceVerificationInfoBottomSheetViewState, args: String): DeviceVerificationInfoBottomSheetViewModel
    }

    /**
     * These are the view model's only action and only event type; NoEvents carries nothing.
     */
    object Refresh : VectorViewModelAction

    object NoEvents : VectorViewEvents

    init {
        refresh()
    }

    override fun handle(action: Refresh) = refresh()

    private fun refresh() {
        val crossSigningKeys = session.cryptoService().crossSigningService().getMyCrossSigningKeys()
        setState {
            // The device's keys are wrapped in Success even when null, which the sheet shows as a
            // device without encryption.
            copy(isMine = deviceId == session.sessionParams.credentials.deviceId,
                    hasAccountCrossSigning = crossSigningKeys != null,
                    accountCrossSigningIsTrusted = crossSigningKeys?.isTrusted() == true,
                    cryptoDeviceInfo = Success(session.cryptoService().getCryptoDeviceInfo(session.myUserId, deviceId)),
                    deviceInfo = Loading())
        }
        // On failure deviceInfo becomes Fail, and the controller then builds no rows, since it
        // needs the homeserver's device info.
        session.cryptoService().getDeviceInfo(deviceId, object : MatrixCallback<DeviceInfo> {
            override fun onSuccess(data: DeviceInfo) = setState { copy(deviceInfo = Success(data)) }

            override fun onFailure(failure: Throwable) = setState { copy(deviceInfo = Fail(failure)) }
        })
    }

    companion object : MvRxViewModelFactory<DeviceVerificationInfoBottomSheetViewModel, DeviceVerificationInfoBottomSheetViewState> {

        override fun create(viewModelContext: ViewModelContext, state: DeviceVerificationInfoBottomSheetViewState): DeviceVerificationInfoBottomSheetViewModel? {
            val fragment: DeviceVerificationInfoBottomSheet = (viewModelContext as FragmentViewModelContext).fragment()
            // The device id comes from the sheet's arguments; the casts fail when the view model
            // is not built from that sheet.
            return fragment.deviceVerificationInfoViewModelFactory.create(state, fragment.deviceId)
        }
    }
}
