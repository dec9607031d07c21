package im.vector.matrix.android.api.session.crypto.crosssigning

import im.vector.matrix.android.internal.crypto.model.CryptoCrossSigningKey

/** The cross-signing keys of a user, as downloaded, each with the trust given to it here. */
data class MXCrossSigningInfo(
        val userId: String,
        val crossSigningKeys: List<CryptoCrossSigningKey>
) {

    fun isTrusted(): Boolean = masterKey()?.trustLevel?.isVerified() == true

    fun masterKey(): CryptoCrossSigningKey? = crossSigningKeys.firstOrNull { it.isMasterKey }

    fun userKey(): CryptoCrossSigningKey? = crossSigningKeys.firstOrNull { it.isUserKey }

    fun selfSigningKey(): CryptoCrossSigningKey? = crossSigningKeys.firstOrNull { it.isSelfSigningKey }
}
