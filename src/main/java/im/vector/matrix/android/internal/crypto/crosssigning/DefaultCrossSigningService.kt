/*
 * Runs this user's cross-signing on top of the trust functions that extend the crypto store, and
 * keeps each device's stored trust level in step with them. The signing calls (trustUser,
 * signDevice) run on the crypto coroutine scope in the same order: read a private key from the
 * store, check that it derives the published public key, upload the signature, then download the
 * signed user's keys again. The instance registers itself as a device-list listener, so key
 * downloads end in onUsersDeviceUpdate. Gossiped private keys go through the same recomputation
 * once they match the published keys. Every recomputation posts CryptoToSessionUserTrustChange so
 * that the room shields follow.
 */
package im.vector.matrix.android.internal.crypto.crosssigning

import android.util.Log
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.crosssigning.CrossSigningService
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.api.session.crypto.crosssigning.MXCrossSigningInfo
import im.vector.matrix.android.internal.crypto.DeviceListManager
import im.vector.matrix.android.internal.crypto.MASTER_KEY_SSSS_NAME
import im.vector.matrix.android.internal.crypto.SELF_SIGNING_KEY_SSSS_NAME
import im.vector.matrix.android.internal.crypto.USER_SIGNING_KEY_SSSS_NAME
import im.vector.matrix.android.internal.crypto.model.CryptoCrossSigningKey
import im.vector.matrix.android.internal.crypto.model.CryptoInfo
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.crypto.store.PrivateKeysInfo
import im.vector.matrix.android.internal.crypto.tasks.InitializeCrossSigningTask
import im.vector.matrix.android.internal.crypto.tasks.UploadSignaturesTask
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.JsonCanonicalizer
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.matrix.olm.OlmPkSigning
import java.util.Base64
import javax.inject.Inject

private const val LOG_TAG = "DefaultCrossSigningService"

/**
 * This user's cross-signing: makes and publishes the keys, signs this user's devices with the self-signing key and
 * other users' master keys with the user-signing key, and tells which users and devices these signatures make
 * trusted. The private keys are kept in the crypto store.
 */
@SessionScope
internal class DefaultCrossSigningService @Inject constructor(
        private val userId: String,
        private val cryptoStore: IMXCryptoStore,
        private val deviceListManager: DeviceListManager,
        private val initializeCrossSigningTask: InitializeCrossSigningTask,
        private val uploadSignaturesTask: UploadSignaturesTask,
        private val taskExecutor: TaskExecutor,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val cryptoCoroutineScope: CoroutineScope,
        private val eventBus: EventBus
) : CrossSigningService, DeviceListManager.UserDevicesUpdateListener {

    init {
        // Registering here is what lets downloaded keys refresh the stored device trust and the
        // room shields; without it, a new signature would be uploaded but never reflected locally.
        deviceListManager.addListener(this)
    }

    /**
     * True only when this user's master key is trusted on this device: its private key is held
     * here, or it is signed by this device or by an own device verified here.
     */
    override fun isCrossSigningVerified(): Boolean = cryptoStore.isUserTrusted(userId, userId)

    override fun isUserTrusted(otherUserId: String): Boolean = cryptoStore.isUserTrusted(userId, otherUserId)

    override fun initializeCrossSigning(authParams: UserPasswordAuth?, callback: MatrixCallback<Unit>?) {
        // A null callback is replaced by an empty one, so failures still end somewhere instead of
        // needing a null check.
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback ?: object : MatrixCallback<Unit> {}) {
            val result = initializeCrossSigningTask.execute(InitializeCrossSigningTask.Params(authParams))
            // The private keys are stored before the download, so that when trust is recomputed,
            // the master private key is already there for the master key check to match against.
            cryptoStore.storePrivateKeysInfo(result.masterKeyPK, result.userKeyPK, result.selfSigningKeyPK)
            // The published keys, and this device as signed by the self-signing key
            deviceListManager.downloadKeys(listOf(userId), true)
        }
    }

    /**
     * Null when the store has no keys or an empty list for the user.
     */
    override fun getUserCrossSigningKeys(otherUserId: String): MXCrossSigningInfo? =
            cryptoStore.getCrossSigningKeys(otherUserId)?.takeIf { it.isNotEmpty() }?.let { keys ->
                val trusted = isUserTrusted(otherUserId)
                // Only the master key carries the computed user trust, as crossSigningVerified
                // with locallyVerified null; the self-signing and user-signing keys are returned
                // as stored.
                MXCrossSigningInfo(otherUserId, keys.map { if (it.isMasterKey) it.copy(trustLevel = DeviceTrustLevel(trusted, null)) else it })
            }

    override fun getMyCrossSigningKeys(): MXCrossSigningInfo? = getUserCrossSigningKeys(userId)

    override fun getCrossSigningPrivateKeys(): Map<String, String> {
        // Keyed by the SSSS names; each private key that is missing leaves its entry out, and no
        // stored keys at all gives an empty map.
        val privateKeys = cryptoStore.getCrossSigningPrivateKeys() ?: return emptyMap()
        return listOfNotNull(
                privateKeys.master?.let { MASTER_KEY_SSSS_NAME to it },
                privateKeys.selfSigned?.let { SELF_SIGNING_KEY_SSSS_NAME to it },
                privateKeys.user?.let { USER_SIGNING_KEY_SSSS_NAME to it }
        ).toMap()
    }

    /**
     * True only when both the self-signing and the user-signing private keys are held and each
     * derives its published public key; the master private key is not looked at.
     */
    override fun canCrossSign(): Boolean {
        val privateKeys = cryptoStore.getCrossSigningPrivateKeys() ?: return false
        val selfSigningKey = cryptoStore.selfSigningKey(userId)?.unpaddedBase64PublicKey ?: return false
        val userKey = cryptoStore.userSigningKey(userId)?.unpaddedBase64PublicKey ?: return false
        // A private key that is missing, or a seed that fails to decode (publicKeyOfSeed gives
        // null), compares unequal to the non-null published key and so gives false.
        return privateKeys.selfSigned?.let { publicKeyOfSeed(it) } == selfSigningKey && privateKeys.user?.let { publicKeyOfSeed(it) } == userKey
    }

    override fun trustUser(otherUserId: String, callback: MatrixCallback<Unit>) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            // The stored master key is used when present; otherwise the user's keys are downloaded
            // once and read again, and if there is still none the call fails through the callback.
            val masterKey = cryptoStore.masterKey(otherUserId)
                    ?: deviceListManager.downloadKeys(listOf(otherUserId), true).let { cryptoStore.masterKey(otherUserId) }
                    ?: throw IllegalStateException("$otherUserId has no cross-signing keys")
            val userKeyPK = cryptoStore.getCrossSigningPrivateKeys()?.user ?: throw IllegalStateException("No user-signing key on this device")
            // sign throws when the held private key doesn't derive this user's published
            // user-signing key, so nothing is uploaded for a stale key.
            val signed = sign(userKeyPK, cryptoStore.userSigningKey(userId), masterKey)
            // The signature is keyed by the other user's master public key; the download that
            // follows brings it back into the store, where isUserTrusted can see it.
            uploadSignaturesTask.execute(UploadSignaturesTask.Params(mapOf(otherUserId to mapOf(masterKey.unpaddedBase64PublicKey!! to signed))))
            deviceListManager.downloadKeys(listOf(otherUserId), true)
        }
    }

    override fun signDevice(deviceId: String, callback: MatrixCallback<Unit>) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            // Only devices of this user can be signed here, with the self-signing key; the upload
            // is keyed by the device id.
            val device = cryptoStore.getUserDevice(userId, deviceId) ?: throw IllegalArgumentException("Unknown device $deviceId")
            val selfSigningPK = cryptoStore.getCrossSigningPrivateKeys()?.selfSigned ?: throw IllegalStateException("No self-signing key on this device")
            val signed = sign(selfSigningPK, cryptoStore.selfSigningKey(userId), device)
            uploadSignaturesTask.execute(UploadSignaturesTask.Params(mapOf(userId to mapOf(deviceId to signed))))
            deviceListManager.downloadKeys(listOf(userId), true)
        }
    }

    override fun checkDeviceTrust(otherUserId: String, otherDeviceId: String, locallyTrusted: Boolean?): DeviceTrustLevel {
        val device = cryptoStore.getUserDevice(otherUserId, otherDeviceId)
        // A device unknown to the store is never cross-signing verified; locallyTrusted is passed
        // through unchanged.
        return DeviceTrustLevel(device != null && cryptoStore.isDeviceCrossSigned(userId, device), locallyTrusted)
    }

    /**
     * The devices or keys of [userIds] were downloaded again: their trust is computed again before the download returns
     * (so the calls above read it once their download is done), kept with them, and the rooms' shields follow.
     */
    override fun onUsersDeviceUpdate(userIds: List<String>) = onTrustChanged(userIds)

    /** The self-signing private key (base64), sent by another device of this user: kept when it matches the published key. */
    fun onSecretSSKGossip(sskPrivateKey: String) {
        onPrivateKeyGossip(sskPrivateKey, cryptoStore.selfSigningKey(userId)?.unpaddedBase64PublicKey) {
            cryptoStore.storePrivateKeysInfo(it.master, it.user, sskPrivateKey)
        }
    }

    /** The user-signing private key (base64), sent by another device of this user: kept when it matches the published key. */
    fun onSecretUSKGossip(uskPrivateKey: String) {
        onPrivateKeyGossip(uskPrivateKey, cryptoStore.userSigningKey(userId)?.unpaddedBase64PublicKey) {
            cryptoStore.storePrivateKeysInfo(it.master, uskPrivateKey, it.selfSigned)
        }
    }

    private fun onPrivateKeyGossip(privateKey: String, publicKey: String?,
                                   store: (PrivateKeysInfo) -> Unit) {
        // A gossiped key is dropped when there is no published key to compare it with, or when its
        // seed doesn't derive that key, which includes a seed that fails to decode.
        if (publicKey == null || publicKeyOfSeed(privateKey) != publicKey) {
            Log.e(LOG_TAG, "## onPrivateKeyGossip() : the key doesn't match the published one")
            return
        }
        // The store call rewrites all three private keys, so it starts from the ones kept now, or
        // an empty PrivateKeysInfo, and replaces only the gossiped one.
        store(cryptoStore.getCrossSigningPrivateKeys() ?: PrivateKeysInfo())
        // Only this user's devices are recomputed, since a newly held key can change whether they
        // count as cross-signed.
        onTrustChanged(listOf(userId))
    }

    /** Keeps the trust computed now with the devices of [userIds], and tells the session. */
    private fun onTrustChanged(userIds: List<String>) {
        // Example: a device stored with crossSigningVerified false that isDeviceCrossSigned now
        // finds signed is stored again with true; a device whose stored flag already matches is
        // not rewritten.
        userIds.forEach { otherUserId ->
            cryptoStore.getUserDeviceList(otherUserId).orEmpty().forEach { device ->
                val trustLevel = checkDeviceTrust(otherUserId, device.deviceId, device.trustLevel?.locallyVerified)
                // A device that nothing was decided about stays unknown until cross-signing verifies it
                if (trustLevel.crossSigningVerified != (device.trustLevel?.crossSigningVerified == true)) {
                    // Only the trust level changes; the local verification read from the stored
                    // level is carried over through checkDeviceTrust.
                    cryptoStore.storeUserDevice(otherUserId, device.copy(trustLevel = trustLevel))
                }
            }
        }
        // Posted even when no device was rewritten, since the users' own trust may have moved;
        // ShieldTrustUpdater then recomputes every encrypted room.
        eventBus.post(CryptoToSessionUserTrustChange(userIds))
    }

    /** [signed] with the private key [privateKey] of the cross-signing key [signingKey], as signatures upload takes it. */
    private fun sign(privateKey: String, signingKey: CryptoCrossSigningKey?,
                     signed: CryptoInfo): Map<String, Any?> {
        val signing = OlmPkSigning()
        try {
            // The seed is turned back into the key pair, which gives the public key used both for
            // the check and for the signature's key id.
            val publicKey = signing.initWithSeed(Base64.getDecoder().decode(privateKey))
            // A private key that doesn't match the published one is refused before signing,
            // because nobody could verify the resulting signature against the published key.
            if (publicKey != signingKey?.unpaddedBase64PublicKey) throw IllegalStateException("The private key is not the published key's")
            // The signature covers the canonical JSON of the signable part, the same form that
            // isSignedBy checks.
            val signature = signing.sign(JsonCanonicalizer.getCanonicalJson(signed.signalableJSONDictionary()))
            // The result is the signable part with just this new signature, under this user and
            // keyed ed25519:<public key>; signatures already on the object are not included.
            return signed.signalableJSONDictionary() + ("signatures" to mapOf(userId to mapOf("ed25519:$publicKey" to signature)))
        } finally {
            // The native signing object is released on every path, including the mismatch throw.
            signing.releaseSigning()
        }
    }
}
