/*
 * Requests that the device list screens send to their view model: pick a device, clear the pick,
 * or act on a device given by its id.
 */
package im.vector.riotx.features.roommemberprofile.devices

import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class DeviceListAction : VectorViewModelAction {
    data class SelectDevice(val device: CryptoDeviceInfo) : DeviceListAction()
    object DeselectDevice : DeviceListAction()
    data class ManuallyVerify(val deviceId: String) : DeviceListAction()
}
