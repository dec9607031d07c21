/*
 * Models a user's published cross-signing key, built from RestKeyInfo by CryptoInfoMapper, with
 * role flags derived from its usages and the JSON subset that signatures cover.
 */
package im.vector.matrix.android.internal.crypto.model

import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel

/** A cross-signing key of a user (master, self-signing or user-signing), as published. */
data class CryptoCrossSigningKey(
        override val userId: String,
        val usages: List<String>?,
        override val keys: Map<String, String>,
        override val signatures: Map<String, Map<String, String>>?,
        var trustLevel: DeviceTrustLevel? = null
) : CryptoInfo {

    /**
     * Takes the first key value, so with several keys the pick follows the map's iteration order;
     * null when keys is empty.
     */
    val unpaddedBase64PublicKey: String? = keys.values.firstOrNull()

    /**
     * A null usages list makes all three flags false.
     */
    val isMasterKey = usages?.contains(KeyUsage.MASTER.value) == true
    val isSelfSigningKey = usages?.contains(KeyUsage.SELF_SIGNING.value) == true
    val isUserKey = usages?.contains(KeyUsage.USER_SIGNING.value) == true

    override fun signalableJSONDictionary(): Map<String, Any> = listOfNotNull(
            "user_id" to userId,
            usages?.let { "usage" to it },
            "keys" to keys
    ).toMap()
}

enum class KeyUsage(val value: String) {
    MASTER("master"),
    SELF_SIGNING("self_signing"),
    USER_SIGNING("user_signing")
}
