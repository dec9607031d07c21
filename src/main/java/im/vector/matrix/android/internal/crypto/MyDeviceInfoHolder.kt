/*
 * Builds this device's own CryptoDeviceInfo once, from the credentials and the identity keys the
 * olm device read. It then writes that device info into the store among the user's other devices.
 */
package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import javax.inject.Inject

internal class MyDeviceInfoHolder @Inject constructor(
        // The credentials,
        credentials: Credentials,
        // the crypto store
        cryptoStore: IMXCryptoStore,
        // Olm device
        olmDevice: MXOlmDevice
) {
    // Our device keys
    /**
     * my device info
     */
    val myDevice: CryptoDeviceInfo

    init {
        val keys = HashMap<String, String>()
        val deviceId = credentials.deviceId ?: ""
        // Key ids take the form "algorithm:deviceId". A key the olm device could not read is left
        // out of the map.
        olmDevice.deviceEd25519Key?.let { keys["ed25519:$deviceId"] = it }
        olmDevice.deviceCurve25519Key?.let { keys["curve25519:$deviceId"] = it }

        // Our own device is verified, and known to the store like the others
        myDevice = CryptoDeviceInfo(
                deviceId = deviceId,
                userId = credentials.userId,
                algorithms = listOf(MXCRYPTO_ALGORITHM_OLM, MXCRYPTO_ALGORITHM_MEGOLM),
                keys = keys,
                trustLevel = DeviceTrustLevel(crossSigningVerified = false, locallyVerified = true)
        )
        // The user's stored devices are copied, this device is added or replaced by its id, and
        // the whole map is saved back. The other devices are kept.
        val myDevices = cryptoStore.getUserDevices(credentials.userId).orEmpty().toMutableMap()
        myDevices[myDevice.deviceId] = myDevice
        cryptoStore.storeUserDevices(credentials.userId, myDevices)
    }
}
