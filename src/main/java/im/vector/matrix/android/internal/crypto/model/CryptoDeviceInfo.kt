package im.vector.matrix.android.internal.crypto.model

import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.api.util.JsonDict

/** A device of a user, as its keys were downloaded, with the trust given to it here. */
data class CryptoDeviceInfo(
        val deviceId: String,
        override val userId: String,
        val algorithms: List<String>? = null,
        override val keys: Map<String, String>? = null,
        override val signatures: Map<String, Map<String, String>>? = null,
        val unsigned: JsonDict? = null,
        var trustLevel: DeviceTrustLevel? = null,
        val isBlocked: Boolean = false,
        val firstTimeSeenLocalTs: Long? = null
) : CryptoInfo {

    val isVerified: Boolean get() = trustLevel?.isVerified() == true

    val isUnknown: Boolean get() = trustLevel == null

    fun fingerprint(): String? = keys?.get("ed25519:$deviceId")

    fun identityKey(): String? = keys?.get("curve25519:$deviceId")

    fun displayName(): String? = unsigned?.get("device_display_name") as? String

    /** What the device signed: its keys without signatures or unsigned data. */
    override fun signalableJSONDictionary(): Map<String, Any> = listOfNotNull(
            "device_id" to deviceId,
            "user_id" to userId,
            algorithms?.let { "algorithms" to it },
            keys?.let { "keys" to it }
    ).toMap()
}

/** Something that carries keys signed by its owner. */
interface CryptoInfo {
    val userId: String
    val keys: Map<String, String>?
    val signatures: Map<String, Map<String, String>>?
    fun signalableJSONDictionary(): Map<String, Any>
}
