/*
 * Creates the cross-signing identity of this user in one call. Each of three OlmPkSigning objects
 * is seeded from a fresh random seed, and key() turns its public key into a key object. Every
 * signature covers the canonical JSON of an object's signable form. The keys go to the server
 * before this device's signature, and a failure in either step ends execute with that failure; the
 * finally block releases all three signing objects either way.
 */
package im.vector.matrix.android.internal.crypto.tasks

import dagger.Lazy
import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.MyDeviceInfoHolder
import im.vector.matrix.android.internal.crypto.model.CryptoCrossSigningKey
import im.vector.matrix.android.internal.crypto.model.CryptoInfoMapper
import im.vector.matrix.android.internal.crypto.model.KeyUsage
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.matrix.android.internal.task.Task
import im.vector.matrix.android.internal.util.JsonCanonicalizer
import org.matrix.olm.OlmPkSigning
import java.util.Base64
import javax.inject.Inject

internal interface InitializeCrossSigningTask : Task<InitializeCrossSigningTask.Params, InitializeCrossSigningTask.Result> {

    /**
     * authParams goes unchanged to UploadSigningKeysTask. When it is null, an auth request from
     * the server cannot be answered there and the upload fails.
     */
    data class Params(
            val authParams: UserPasswordAuth?
    )

    /** The private keys (base64 seeds) and the public key infos, as published. */
    data class Result(
            val masterKeyPK: String,
            val userKeyPK: String,
            val selfSigningKeyPK: String,
            val masterKeyInfo: CryptoCrossSigningKey,
            val userKeyInfo: CryptoCrossSigningKey,
            val selfSignedKeyInfo: CryptoCrossSigningKey
    )
}

/**
 * Makes this user's three cross-signing keys: the master key, signed by this device, and the self-signing and
 * user-signing keys, signed by the master key; publishes them, then signs this device with the self-signing key.
 */
internal class DefaultInitializeCrossSigningTask @Inject constructor(
        private val userId: String,
        private val olmDevice: MXOlmDevice,
        private val myDeviceInfoHolder: Lazy<MyDeviceInfoHolder>,
        private val uploadSigningKeysTask: UploadSigningKeysTask,
        private val uploadSignaturesTask: UploadSignaturesTask
) : InitializeCrossSigningTask {

    override suspend fun execute(params: InitializeCrossSigningTask.Params): InitializeCrossSigningTask.Result {
        // All three signing objects exist before the try, so the finally block can release each of
        // them even if a later step throws.
        val masterPkOlm = OlmPkSigning()
        val userSigningPkOlm = OlmPkSigning()
        val selfSigningPkOlm = OlmPkSigning()
        try {
            val myDevice = myDeviceInfoHolder.get().myDevice
            // Master key, signed by this device
            val masterKeyPrivateKey = OlmPkSigning.generateSeed()
            // initWithSeed returns the public key, which serves both as the key value and inside
            // the key id ed25519:<public key>.
            val masterPublicKey = masterPkOlm.initWithSeed(masterKeyPrivateKey)
            // The master key is signed by this device's Olm account under the id ed25519:<device
            // id>. A null result from signMessage throws through !!.
            val unsignedMasterKey = key(masterPublicKey, KeyUsage.MASTER)
            val masterKey = unsignedMasterKey.copy(signatures = mapOf(userId to mapOf(
                    "ed25519:${myDevice.deviceId}" to olmDevice.signMessage(canonical(unsignedMasterKey.signalableJSONDictionary()))!!)))

            // User-signing and self-signing keys, signed by the master key
            val userSigningPrivateKey = OlmPkSigning.generateSeed()
            // Signed by the master key, so the signature id is ed25519:<master public key>.
            val userKey = signed(key(userSigningPkOlm.initWithSeed(userSigningPrivateKey), KeyUsage.USER_SIGNING), masterPkOlm, masterPublicKey)
            val selfSigningPrivateKey = OlmPkSigning.generateSeed()
            // The self-signing public key is kept because it names the signature on this device
            // below.
            val selfSigningPublicKey = selfSigningPkOlm.initWithSeed(selfSigningPrivateKey)
            val selfSignedKey = signed(key(selfSigningPublicKey, KeyUsage.SELF_SIGNING), masterPkOlm, masterPublicKey)

            uploadSigningKeysTask.execute(UploadSigningKeysTask.Params(masterKey, userKey, selfSignedKey, params.authParams))

            // Sign this device with the self-signing key
            val signedDevice = myDevice.copy(signatures = mapOf(userId to mapOf(
                    "ed25519:$selfSigningPublicKey" to selfSigningPkOlm.sign(canonical(myDevice.signalableJSONDictionary())))))
            uploadSignaturesTask.execute(UploadSignaturesTask.Params(mapOf(userId to mapOf(myDevice.deviceId to CryptoInfoMapper.map(signedDevice)))))

            // Unpadded base64, so a 32-byte input gives 43 characters instead of 44.
            val encoder = Base64.getEncoder().withoutPadding()
            return InitializeCrossSigningTask.Result(
                    masterKeyPK = encoder.encodeToString(masterKeyPrivateKey),
                    userKeyPK = encoder.encodeToString(userSigningPrivateKey),
                    selfSigningKeyPK = encoder.encodeToString(selfSigningPrivateKey),
                    masterKeyInfo = masterKey,
                    userKeyInfo = userKey,
                    selfSignedKeyInfo = selfSignedKey
            )
        } finally {
            masterPkOlm.releaseSigning()
            userSigningPkOlm.releaseSigning()
            selfSigningPkOlm.releaseSigning()
        }
    }

    /**
     * Builds an unsigned key object with a single usage and a single key, whose id is
     * ed25519:<publicKey>.
     */
    private fun key(publicKey: String, usage: KeyUsage) =
            CryptoCrossSigningKey(userId = userId, usages = listOf(usage.value), keys = mapOf("ed25519:$publicKey" to publicKey), signatures = null)

    /**
     * The new signature map replaces any signatures the key held.
     */
    private fun signed(key: CryptoCrossSigningKey, signing: OlmPkSigning, signingPublicKey: String) =
            key.copy(signatures = mapOf(userId to mapOf("ed25519:$signingPublicKey" to signing.sign(canonical(key.signalableJSONDictionary())))))

    /**
     * Canonical JSON makes the signed bytes the same for whoever checks the signature later.
     */
    private fun canonical(value: Map<String, Any>) = JsonCanonicalizer.getCanonicalJson(value)
}
