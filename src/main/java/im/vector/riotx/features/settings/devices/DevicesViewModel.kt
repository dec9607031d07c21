/*
 * Drives the devices screen. Each refresh reloads the homeserver's device list and this user's
 * device keys, and reads the account's cross-signing status. Rename, delete and the password step
 * each set request to Loading and end through requestCallback, which refreshes on success. A
 * delete that fails with a RegistrationFlowError keeps the device and the server's auth session in
 * pendingDeletion and asks the view for the password; the Password action then retries it. Verify
 * starts a SAS request to the device and hands its transaction id to the view.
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
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.verification.VerificationMethod
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.rest.DevicesListResponse
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.riotx.VectorApplication
import im.vector.riotx.core.platform.VectorViewModel

/**
 * The user's devices: lists them with their trust, renames one, deletes one (with the password when the
 * homeserver asks for it), and asks one to verify this device.
 */
class DevicesViewModel @AssistedInject constructor(
        @Assisted initialState: DevicesViewState,
        private val session: Session
) : VectorViewModel<DevicesViewState, DevicesAction, DevicesViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: DevicesViewState): DevicesViewModel
    }

    /** The device to delete and the homeserver's authentication session, while the password is asked. */
    private var pendingDeletion: Pair<String, String?>? = null

    init {
        refreshDevicesList()
    }

    override fun handle(action: DevicesAction) {
        when (action) {
            is DevicesAction.Refresh        -> refreshDevicesList()
            is DevicesAction.Rename         -> handleRename(action)
            is DevicesAction.Delete         -> handleDelete(action.deviceId)
            is DevicesAction.Password       -> handlePassword(action.password)
            is DevicesAction.PromptRename   -> handlePromptRename(action.deviceId)
            is DevicesAction.VerifyMyDevice -> handleVerify(action.deviceId)
        }
    }

    /**
     * The list and the keys come back through separate callbacks in either order, so the state can
     * hold one before the other.
     */
    private fun refreshDevicesList() {
        val crossSigningKeys = session.cryptoService().crossSigningService().getMyCrossSigningKeys()
        setState {
            // The list held so far is passed into Loading while the new one loads.
            copy(devices = Loading(devices()),
                    hasAccountCrossSigning = crossSigningKeys != null,
                    accountCrossSigningIsTrusted = crossSigningKeys?.isTrusted() == true)
        }
        session.cryptoService().getDevicesList(object : MatrixCallback<DevicesListResponse> {
            override fun onSuccess(data: DevicesListResponse) {
                // This device comes first, since true sorts before false when descending; the rest
                // follow by most recently seen. A missing timestamp counts as 0 and goes last:
                // other devices seen at 100, never and 300 sort as 300, 100, never.
                val sorted = data.devices.orEmpty()
                        .sortedWith(compareByDescending<DeviceInfo> { it.deviceId == session.sessionParams.credentials.deviceId }
                                .thenByDescending { it.lastSeenTs ?: 0 })
                setState { copy(devices = Success(sorted)) }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(devices = Fail(failure)) }
            }
        })
        session.cryptoService().downloadKeys(listOf(session.myUserId), true, object : MatrixCallback<MXUsersDevicesMap<CryptoDeviceInfo>> {
            override fun onSuccess(data: MXUsersDevicesMap<CryptoDeviceInfo>) {
                // On success, all of this user's known device keys are read from the crypto
                // service rather than from the callback's data.
                setState { copy(cryptoDevices = Success(session.cryptoService().getCryptoDeviceInfo(session.myUserId))) }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(cryptoDevices = Fail(failure)) }
            }
        })
    }

    private fun handleRename(action: DevicesAction.Rename) {
        setState { copy(request = Loading()) }
        session.cryptoService().setDeviceName(action.deviceId, action.newName, requestCallback())
    }

    private fun handleDelete(deviceId: String) {
        setState { copy(request = Loading()) }
        // A RegistrationFlowError is taken here: the device and the server's auth session are
        // kept, and the password is asked for with no failure event. Any other failure is shown.
        session.cryptoService().deleteDevice(deviceId, requestCallback { failure ->
            val flowError = failure as? Failure.RegistrationFlowError ?: return@requestCallback false
            // the homeserver wants the user's password first
            pendingDeletion = deviceId to flowError.registrationFlowResponse.session
            _viewEvents.post(DevicesViewEvents.RequestPassword)
            true
        })
    }

    private fun handlePassword(password: String) {
        // Does nothing when no deletion is waiting for a password. Only a success clears
        // pendingDeletion, so after a wrong password, another Password action retries the same
        // device.
        val (deviceId, authSession) = pendingDeletion ?: return
        setState { copy(request = Loading()) }
        session.cryptoService().deleteDeviceWithUserPassword(deviceId, authSession, password, requestCallback())
    }

    /**
     * Does nothing for an id that is not in the loaded list, or before the list has loaded.
     */
    private fun handlePromptRename(deviceId: String) = withState { state ->
        state.devices()?.find { it.deviceId == deviceId }?.let { _viewEvents.post(DevicesViewEvents.PromptRenameDevice(it)) }
    }

    private fun handleVerify(deviceId: String) {
        // The request targets this user and only that one device, with SAS as the sole method.
        val request = session.cryptoService().verificationService()
                .requestKeyVerification(listOf(VerificationMethod.SAS), session.myUserId, listOf(deviceId))
        _viewEvents.post(DevicesViewEvents.ShowVerifyDevice(session.myUserId, request.transactionId))
    }

    /** Ends a request: the list is read again after a success; [onFailure] may take a failure, else it shows. */
    private fun requestCallback(onFailure: (Throwable) -> Boolean = { false }) = object : MatrixCallback<Unit> {
        override fun onSuccess(data: Unit) {
            // Any success ends a waiting deletion, even a rename's.
            pendingDeletion = null
            setState { copy(request = Success(Unit)) }
            refreshDevicesList()
        }

        override fun onFailure(failure: Throwable) {
            // request turns to Fail even when onFailure takes the failure, as with the password
            // request.
            setState { copy(request = Fail(failure)) }
            if (!onFailure(failure)) _viewEvents.post(DevicesViewEvents.Failure(failure))
        }
    }

    companion object : MvRxViewModelFactory<DevicesViewModel, DevicesViewState> {

        override fun initialState(viewModelContext: ViewModelContext): DevicesViewState? {
            val session = viewModelContext.app<VectorApplication>().vectorComponent.activeSessionHolder().getActiveSession()
            // Falls back to an empty id when the credentials hold no device id.
            return DevicesViewState(myDeviceId = session.sessionParams.credentials.deviceId ?: "")
        }

        override fun create(viewModelContext: ViewModelContext, state: DevicesViewState): DevicesViewModel? {
            // Must be built from the scope of a VectorSettingsDevicesFragment, or the casts fail.
            val fragment: VectorSettingsDevicesFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.devicesViewModelFactory.create(state)
        }
    }
}
