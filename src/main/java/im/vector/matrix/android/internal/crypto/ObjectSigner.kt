/*
 * Puts the olm device's ed25519 signature into the nested signatures shape that Matrix JSON uses.
 */
package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.api.auth.data.Credentials
import javax.inject.Inject

internal class ObjectSigner @Inject constructor(private val credentials: Credentials,
                                                private val olmDevice: MXOlmDevice) {

    /**
     * Signs [strToSign] (canonical JSON) with this device's ed25519 key.
     * @return {userId: {"ed25519:deviceId": signature}}
     */
    fun signObject(strToSign: String): Map<String, Map<String, String>> {
        val content = HashMap<String, String>()
        // If signing fails, the method returns an empty map instead of an entry with no signature.
        content["ed25519:" + credentials.deviceId] = olmDevice.signMessage(strToSign)
                ?: return emptyMap()
        return mapOf(credentials.userId to content)
    }
}
