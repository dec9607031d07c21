package im.vector.riotx.features.settings.devices

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

data class DevicesViewState(
        val myDeviceId: String = "",
        /** The user's devices as the homeserver lists them, this one first, then the last seen first. */
        val devices: Async<List<DeviceInfo>> = Uninitialized,
        /** Their keys and trust, as this device knows them. */
        val cryptoDevices: Async<List<CryptoDeviceInfo>> = Uninitialized,
        val hasAccountCrossSigning: Boolean = false,
        val accountCrossSigningIsTrusted: Boolean = false,
        /** A rename or a deletion under way. */
        val request: Async<Unit> = Uninitialized
) : MvRxState

sealed class DevicesAction : VectorViewModelAction {
    object Refresh : DevicesAction()
    data class Rename(val deviceId: String, val newName: String) : DevicesAction()
    data class Delete(val deviceId: String) : DevicesAction()
    /** The user's password, that the homeserver asked to delete a device. */
    data class Password(val password: String) : DevicesAction()
    data class PromptRename(val deviceId: String) : DevicesAction()
    data class VerifyMyDevice(val deviceId: String) : DevicesAction()
}

sealed class DevicesViewEvents : VectorViewEvents {
    data class Failure(val throwable: Throwable) : DevicesViewEvents()
    object RequestPassword : DevicesViewEvents()
    data class PromptRenameDevice(val deviceInfo: DeviceInfo) : DevicesViewEvents()
    data class ShowVerifyDevice(val userId: String, val transactionId: String) : DevicesViewEvents()
}
