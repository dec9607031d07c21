package im.vector.matrix.android.internal.crypto.actions

import android.util.Log
import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.MXKey
import im.vector.matrix.android.internal.crypto.model.MXOlmSessionResult
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.tasks.ClaimOneTimeKeysForUsersDeviceTask
import javax.inject.Inject

private const val LOG_TAG = "EnsureOlmSessions"

internal class EnsureOlmSessionsForDevicesAction @Inject constructor(
        private val olmDevice: MXOlmDevice,
        private val oneTimeKeysForUsersDeviceTask: ClaimOneTimeKeysForUsersDeviceTask) {

    /**
     * Makes sure that there is an olm session with each of [devicesByUser]: for those without (or all when [force]),
     * claims a one-time key of the device, checks the device signed it, and opens a session on it.
     */
    suspend fun handle(devicesByUser: Map<String, List<CryptoDeviceInfo>>, force: Boolean = false): MXUsersDevicesMap<MXOlmSessionResult> {
        val devicesWithoutSession = ArrayList<CryptoDeviceInfo>()
        val results = MXUsersDevicesMap<MXOlmSessionResult>()

        for ((userId, deviceInfos) in devicesByUser) {
            for (deviceInfo in deviceInfos) {
                val key = deviceInfo.identityKey() ?: continue
                val sessionId = olmDevice.getSessionId(key)
                if (sessionId.isNullOrEmpty() || force) {
                    devicesWithoutSession.add(deviceInfo)
                }
                results.setObject(userId, deviceInfo.deviceId, MXOlmSessionResult(deviceInfo, sessionId))
            }
        }
        if (devicesWithoutSession.isEmpty()) return results

        // Prepare the request for claiming one-time keys
        val usersDevicesToClaim = MXUsersDevicesMap<String>()
        devicesWithoutSession.forEach { usersDevicesToClaim.setObject(it.userId, it.deviceId, MXKey.KEY_SIGNED_CURVE_25519_TYPE) }

        val oneTimeKeys = oneTimeKeysForUsersDeviceTask.execute(ClaimOneTimeKeysForUsersDeviceTask.Params(usersDevicesToClaim))
        for ((userId, deviceInfos) in devicesByUser) {
            for (deviceInfo in deviceInfos) {
                val oneTimeKey = oneTimeKeys.getObject(userId, deviceInfo.deviceId)
                        ?.takeIf { it.type == MXKey.KEY_SIGNED_CURVE_25519_TYPE }
                if (oneTimeKey == null) {
                    Log.d(LOG_TAG, "No one-time key for device $userId:${deviceInfo.deviceId}")
                    continue
                }
                // Update the result for this device in results
                val olmSessionResult = results.getObject(userId, deviceInfo.deviceId) ?: continue
                if (olmSessionResult.sessionId == null || force) {
                    olmSessionResult.sessionId = verifyKeyAndStartSession(oneTimeKey, userId, deviceInfo)
                }
            }
        }
        return results
    }

    private fun verifyKeyAndStartSession(oneTimeKey: MXKey, userId: String, deviceInfo: CryptoDeviceInfo): String? {
        val deviceId = deviceInfo.deviceId
        val signKeyId = "ed25519:$deviceId"
        val signature = oneTimeKey.signatureForUserId(userId, signKeyId) ?: return null
        val fingerprint = deviceInfo.fingerprint() ?: return null
        // Check the one-time key is signed by the device, so that the server could not have made it up
        return try {
            olmDevice.verifySignature(fingerprint, oneTimeKey.signalableJSONDictionary(), signature)
            olmDevice.createOutboundSession(deviceInfo.identityKey()!!, oneTimeKey.value)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Unable to verify signature on one-time key for device $userId:$deviceId", e)
            null
        }
    }
}
