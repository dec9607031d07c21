package im.vector.matrix.android.internal.crypto.actions

import im.vector.matrix.android.internal.crypto.MXCRYPTO_ALGORITHM_OLM
import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedMessage
import im.vector.matrix.android.internal.di.DeviceId
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.di.UserId
import javax.inject.Inject

internal class MessageEncrypter @Inject constructor(
        @UserId private val userId: String,
        @DeviceId private val deviceId: String,
        private val olmDevice: MXOlmDevice) {

    /**
     * Encrypts [payloadFields] with olm for each of [deviceInfos], on the session last used with each
     * (see EnsureOlmSessionsForDevicesAction). A device with no session is left out.
     */
    fun encryptMessage(payloadFields: Map<String, Any>, deviceInfos: List<CryptoDeviceInfo>): EncryptedMessage {
        val adapter = MoshiProvider.providesMoshi().adapter(Map::class.java)
        val ciphertext = HashMap<String, Any>()
        for (deviceInfo in deviceInfos) {
            val identityKey = deviceInfo.identityKey() ?: continue
            val sessionId = olmDevice.getSessionId(identityKey) ?: continue
            val payloadJson = HashMap(payloadFields)
            payloadJson["sender"] = userId
            payloadJson["sender_device"] = deviceId
            // Include the Ed25519 key so that the recipient knows what device this message came from.
            payloadJson["keys"] = mapOf("ed25519" to olmDevice.deviceEd25519Key!!)
            // Include the recipient device details in the payload, to avoid unknown key attacks.
            payloadJson["recipient"] = deviceInfo.userId
            payloadJson["recipient_keys"] = mapOf("ed25519" to deviceInfo.fingerprint()!!)
            olmDevice.encryptMessage(identityKey, sessionId, adapter.toJson(payloadJson))?.let { ciphertext[identityKey] = it }
        }
        return EncryptedMessage(
                algorithm = MXCRYPTO_ALGORITHM_OLM,
                senderKey = olmDevice.deviceCurve25519Key,
                cipherText = ciphertext)
    }
}
