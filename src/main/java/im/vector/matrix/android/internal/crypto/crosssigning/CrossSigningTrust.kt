package im.vector.matrix.android.internal.crypto.crosssigning

import im.vector.matrix.android.internal.crypto.model.CryptoCrossSigningKey
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.CryptoInfo
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.util.JsonCanonicalizer
import org.matrix.olm.OlmPkSigning
import org.matrix.olm.OlmUtility
import java.util.Base64

/*
 * The trust that cross-signing gives, computed from the keys and signatures that the crypto store holds:
 * - this user's master key is trusted when this device holds its private key, or when it is signed by this device or
 *   by a device of the user verified on this device;
 * - another user is trusted when this user's trusted master key signed this user's user-signing key, which signed
 *   the other user's master key;
 * - a device is cross-signing verified when its user is trusted and the user's master key signed the self-signing
 *   key, which signed the device.
 */

internal fun IMXCryptoStore.masterKey(userId: String): CryptoCrossSigningKey? = getCrossSigningKeys(userId)?.firstOrNull { it.isMasterKey }

internal fun IMXCryptoStore.selfSigningKey(userId: String): CryptoCrossSigningKey? = getCrossSigningKeys(userId)?.firstOrNull { it.isSelfSigningKey }

internal fun IMXCryptoStore.userSigningKey(userId: String): CryptoCrossSigningKey? = getCrossSigningKeys(userId)?.firstOrNull { it.isUserKey }

/** Whether [myUserId] (this device's user) trusts [otherUserId] through cross-signing. */
internal fun IMXCryptoStore.isUserTrusted(myUserId: String, otherUserId: String): Boolean {
    val myMasterKey = masterKey(myUserId) ?: return false
    if (!isMyMasterKeyTrusted(myUserId, myMasterKey)) return false
    if (otherUserId == myUserId) return true
    val myUserKey = userSigningKey(myUserId)?.takeIf { it.isSignedBy(myUserId, myMasterKey.unpaddedBase64PublicKey) } ?: return false
    return masterKey(otherUserId)?.isSignedBy(myUserId, myUserKey.unpaddedBase64PublicKey) == true
}

/** Whether [device] is signed by its user's self-signing key, itself signed by the user's master key, and the user trusted. */
internal fun IMXCryptoStore.isDeviceCrossSigned(myUserId: String, device: CryptoDeviceInfo): Boolean {
    val masterKey = masterKey(device.userId) ?: return false
    val selfSigningKey = selfSigningKey(device.userId)?.takeIf { it.isSignedBy(device.userId, masterKey.unpaddedBase64PublicKey) } ?: return false
    return device.isSignedBy(device.userId, selfSigningKey.unpaddedBase64PublicKey) && isUserTrusted(myUserId, device.userId)
}

private fun IMXCryptoStore.isMyMasterKeyTrusted(myUserId: String, myMasterKey: CryptoCrossSigningKey): Boolean {
    val masterPrivateKey = getCrossSigningPrivateKeys()?.master
    if (masterPrivateKey != null && publicKeyOfSeed(masterPrivateKey) == myMasterKey.unpaddedBase64PublicKey) return true
    return myMasterKey.signatures?.get(myUserId).orEmpty().keys.any { keyId ->
        val device = getUserDevice(myUserId, keyId.removePrefix("ed25519:")) ?: return@any false
        (device.deviceId == getDeviceId() || device.trustLevel?.isLocallyVerified() == true) &&
                myMasterKey.isSignedBy(myUserId, device.fingerprint(), device.deviceId)
    }
}

/** Whether this object carries a valid signature of [signerUserId]'s ed25519 key [publicKey] (key id [keyId]). */
internal fun CryptoInfo.isSignedBy(signerUserId: String, publicKey: String?, keyId: String? = publicKey): Boolean {
    publicKey ?: return false
    val signature = signatures?.get(signerUserId)?.get("ed25519:$keyId") ?: return false
    val utility = OlmUtility()
    return try {
        utility.verifyEd25519Signature(signature, publicKey, JsonCanonicalizer.getCanonicalJson(signalableJSONDictionary()))
        true
    } catch (e: Exception) {
        false
    } finally {
        utility.releaseUtility()
    }
}

/** The ed25519 public key of a private key (base64 seed), as stored. */
internal fun publicKeyOfSeed(privateKey: String): String? {
    val signing = OlmPkSigning()
    return try {
        signing.initWithSeed(Base64.getDecoder().decode(privateKey))
    } catch (e: Exception) {
        null
    } finally {
        signing.releaseSigning()
    }
}
