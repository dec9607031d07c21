/*
 * Converts device and cross-signing key records between their REST forms and CryptoDeviceInfo or
 * CryptoCrossSigningKey field by field, with the overload chosen by argument type.
 */
package im.vector.matrix.android.internal.crypto.model

import im.vector.matrix.android.internal.crypto.model.rest.RestDeviceInfo
import im.vector.matrix.android.internal.crypto.model.rest.RestKeyInfo

/** Devices and cross-signing keys between their REST forms and the models the store keeps. */
internal object CryptoInfoMapper {

    /**
     * Only the REST fields are copied; trustLevel stays null, isBlocked false and
     * firstTimeSeenLocalTs null, so the device reads as unknown until trust is set.
     */
    fun map(restDeviceInfo: RestDeviceInfo): CryptoDeviceInfo = CryptoDeviceInfo(
            deviceId = restDeviceInfo.deviceId,
            userId = restDeviceInfo.userId,
            algorithms = restDeviceInfo.algorithms,
            keys = restDeviceInfo.keys,
            signatures = restDeviceInfo.signatures,
            unsigned = restDeviceInfo.unsigned
    )

    /**
     * trustLevel, isBlocked and firstTimeSeenLocalTs are not carried into the REST form.
     */
    fun map(deviceInfo: CryptoDeviceInfo): RestDeviceInfo = RestDeviceInfo(
            userId = deviceInfo.userId,
            deviceId = deviceInfo.deviceId,
            algorithms = deviceInfo.algorithms,
            keys = deviceInfo.keys,
            signatures = deviceInfo.signatures,
            unsigned = deviceInfo.unsigned
    )

    /**
     * Null keys become an empty map because CryptoCrossSigningKey needs non-null keys; trustLevel
     * is left null.
     */
    fun map(keyInfo: RestKeyInfo): CryptoCrossSigningKey = CryptoCrossSigningKey(
            userId = keyInfo.userId,
            usages = keyInfo.usages,
            keys = keyInfo.keys.orEmpty(),
            signatures = keyInfo.signatures
    )

    fun map(keyInfo: CryptoCrossSigningKey): RestKeyInfo = RestKeyInfo(
            userId = keyInfo.userId,
            usages = keyInfo.usages,
            keys = keyInfo.keys,
            signatures = keyInfo.signatures
    )
}
