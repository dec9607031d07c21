package im.vector.matrix.android.internal.crypto.actions

import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.MXOlmSessionResult
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import javax.inject.Inject

internal class EnsureOlmSessionsForUsersAction @Inject constructor(private val olmDevice: MXOlmDevice,
                                                                   private val cryptoStore: IMXCryptoStore,
                                                                   private val ensureOlmSessionsForDevicesAction: EnsureOlmSessionsForDevicesAction) {

    /**
     * Makes sure there is an olm session with every device of [users], this device aside.
     */
    suspend fun handle(users: List<String>): MXUsersDevicesMap<MXOlmSessionResult> {
        val devicesByUser = users.associateWith { userId ->
            cryptoStore.getUserDevices(userId)?.values.orEmpty().filter { device: CryptoDeviceInfo ->
                // Don't bother setting up session to ourself
                device.identityKey() != olmDevice.deviceCurve25519Key
                        // Don't bother setting up sessions with blocked users
                        && !device.isBlocked
            }
        }
        return ensureOlmSessionsForDevicesAction.handle(devicesByUser)
    }
}
