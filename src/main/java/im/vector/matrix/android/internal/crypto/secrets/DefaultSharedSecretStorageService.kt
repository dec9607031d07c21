/*
 * Creates secret storage keys, publishes their descriptions and stores or reads secrets in the
 * user's account data. generateKey and generateKeyWithPassphrase make a 32-byte key, either at
 * random or with PBKDF2 from a passphrase. publishKey then writes the key's description under
 * "m.secret_storage.key.<keyId>", and setDefaultKey points DEFAULT_KEY_ID at it. storeSecret and
 * getSecret check each key's description, then call encrypt and decrypt, which share deriveKeys
 * and hmac. The public methods run in cryptoCoroutineScope and report to their MatrixCallback;
 * account data writes go through the suspending updateAccountData.
 */
package im.vector.matrix.android.internal.crypto.secrets

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.accountdata.AccountDataService
import im.vector.matrix.android.api.session.securestorage.SecretStorageKeyContent
import im.vector.matrix.android.api.session.securestorage.SharedSecretStorageService
import im.vector.matrix.android.api.session.securestorage.SsssKeyCreationInfo
import im.vector.matrix.android.api.session.securestorage.SsssKeySpec
import im.vector.matrix.android.api.session.securestorage.SsssPassphrase
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager
import im.vector.matrix.android.internal.crypto.keysbackup.util.DEFAULT_ITERATION_COUNT
import im.vector.matrix.android.internal.crypto.keysbackup.util.computeRecoveryKey
import im.vector.matrix.android.internal.crypto.keysbackup.util.deriveKey
import im.vector.matrix.android.internal.crypto.keysbackup.util.generateSalt
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The algorithm name written into every key description; storeSecret refuses any key whose
 * description names another.
 */
const val SSSS_ALGORITHM_AES_HMAC_SHA2 = "m.secret_storage.v1.aes-hmac-sha2"
/**
 * The account data type whose content, {"key": keyId}, names the default key.
 */
const val DEFAULT_KEY_ID = "m.secret_storage.default_key"
/**
 * The prefix of key description event types: keyId "abc" is kept under "m.secret_storage.key.abc".
 */
const val KEY_ID_BASE = "m.secret_storage.key"

/**
 * Secret storage in the account data (m.secret_storage.v1.aes-hmac-sha2): a secret is encrypted with AES-256-CTR and
 * authenticated with HMAC-SHA-256, both keys derived by HKDF-SHA-256 from the storage key and the secret's name; the
 * description of a storage key holds the encryption of 32 zero bytes with it, to tell a wrong key.
 */
@SessionScope
internal class DefaultSharedSecretStorageService @Inject constructor(
        private val userId: String,
        private val accountDataService: AccountDataService,
        private val outgoingGossipingRequestManager: OutgoingGossipingRequestManager,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val cryptoCoroutineScope: CoroutineScope
) : SharedSecretStorageService {

    /**
     * Converts SecretStorageKeyContent to and from the JsonDict content of account data events.
     */
    private val moshi = MoshiProvider.providesMoshi()

    /**
     * The key is 32 bytes from SecureRandom. The recovery key is computed from those same bytes,
     * and only the check values are published, so the caller must keep it.
     */
    override fun generateKey(keyId: String, keyName: String, callback: MatrixCallback<SsssKeyCreationInfo>) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
            SsssKeyCreationInfo(keyId, publishKey(keyId, keyName, key, null), computeRecoveryKey(key))
        }
    }

    /**
     * The key is PBKDF2 output. The salt and iteration count go into the description as
     * "m.pbkdf2", so the same passphrase can rebuild the key on another device.
     */
    override fun generateKeyWithPassphrase(keyId: String, keyName: String, passphrase: String, callback: MatrixCallback<SsssKeyCreationInfo>) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            val salt = generateSalt()
            val key = deriveKey(passphrase, salt, DEFAULT_ITERATION_COUNT)
            SsssKeyCreationInfo(keyId, publishKey(keyId, keyName, key, SsssPassphrase("m.pbkdf2", DEFAULT_ITERATION_COUNT, salt)), computeRecoveryKey(key))
        }
    }

    /**
     * Null when no description event exists for keyId.
     */
    override fun getKey(keyId: String): SecretStorageKeyContent? =
            accountDataService.getAccountDataEvent("$KEY_ID_BASE.$keyId")?.content?.let {
                moshi.adapter(SecretStorageKeyContent::class.java).fromJsonValue(it)
            }

    /**
     * Null when the event is missing or its "key" value is not a String.
     */
    override fun getDefaultKeyId(): String? = accountDataService.getAccountDataEvent(DEFAULT_KEY_ID)?.content?.get("key") as? String

    /**
     * Refuses a keyId that has no description, so the default cannot name a key that was never
     * published.
     */
    override fun setDefaultKey(keyId: String, callback: MatrixCallback<Unit>) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            if (getKey(keyId) == null) throw IllegalArgumentException("Unknown key $keyId")
            updateAccountData(DEFAULT_KEY_ID, mapOf("key" to keyId))
        }
    }

    /**
     * Every key must be described with SSSS_ALGORITHM_AES_HMAC_SHA2, or the call throws before
     * anything is written. Each key gets its own encryption with a fresh IV. The map, keyed by key
     * id, becomes the content of the account data event named after the secret.
     */
    override fun storeSecret(name: String, secret: String, keys: Map<String, SsssKeySpec>, callback: MatrixCallback<Unit>) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            val encrypted = keys.mapValues { (keyId, keySpec) ->
                if (getKey(keyId)?.algorithm != SSSS_ALGORITHM_AES_HMAC_SHA2) throw IllegalArgumentException("Unknown key $keyId")
                encrypt(secret.toByteArray(), keySpec.privateKey, name)
            }
            updateAccountData(name, mapOf("encrypted" to encrypted))
        }
    }

    /**
     * The key is checked first: recomputing the check with the IV stored in the description must
     * reproduce its published MAC, compared in constant time. Only then is the entry for that key
     * id read and decrypted, with the secret's name as the HKDF input.
     */
    override fun getSecret(name: String, keyId: String?, secretKey: SsssKeySpec, callback: MatrixCallback<String>) {
        cryptoCoroutineScope.launchToCallback(coroutineDispatchers, callback) {
            val usedKeyId = keyId ?: getDefaultKeyId() ?: throw IllegalStateException("No default key")
            val keyContent = getKey(usedKeyId) ?: throw IllegalArgumentException("Unknown key $usedKeyId")
            val check = encrypt(ByteArray(32), secretKey.privateKey, "", Base64.getDecoder().decode(keyContent.iv ?: ""))
            if (keyContent.mac == null || !MessageDigest.isEqual(Base64.getDecoder().decode(check["mac"]), Base64.getDecoder().decode(keyContent.mac))) {
                throw IllegalArgumentException("Wrong key for $usedKeyId")
            }
            val encrypted = accountDataService.getAccountDataEvent(name)?.content?.get("encrypted") as? Map<*, *>
            @Suppress("UNCHECKED_CAST")
            val data = encrypted?.get(usedKeyId) as? Map<String, String> ?: throw IllegalStateException("$name is not stored with $usedKeyId")
            String(decrypt(data, secretKey.privateKey, name))
        }
    }

    /**
     * Sends a share request to one other device of this user only, with no callback for the
     * answer.
     */
    override fun requestSecret(name: String, myOtherDeviceId: String) {
        outgoingGossipingRequestManager.sendSecretShareRequest(name, mapOf(userId to listOf(myOtherDeviceId)))
    }

    /**
     * The check uses the same name argument as getSecret's check, or the MACs would never match.
     * Only its iv and mac are kept; the ciphertext is dropped.
     */
    private suspend fun publishKey(keyId: String, keyName: String, key: ByteArray, passphrase: SsssPassphrase?): SecretStorageKeyContent {
        val check = encrypt(ByteArray(32), key, "")
        val content = SecretStorageKeyContent(keyName, SSSS_ALGORITHM_AES_HMAC_SHA2, passphrase, check["iv"], check["mac"])
        @Suppress("UNCHECKED_CAST")
        updateAccountData("$KEY_ID_BASE.$keyId", moshi.adapter(SecretStorageKeyContent::class.java).toJsonValue(content) as JsonDict)
        return content
    }

    /**
     * Turns the AccountDataService callback into a suspension; a failure is rethrown inside the
     * calling coroutine.
     */
    private suspend fun updateAccountData(type: String, content: JsonDict) = suspendCoroutine<Unit> { continuation ->
        accountDataService.updateAccountData(type, content, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) = continuation.resume(Unit)

            override fun onFailure(failure: Throwable) = continuation.resumeWithException(failure)
        })
    }

    /** The AES and HMAC keys of secret [name] under storage key [key]. */
    private fun deriveKeys(key: ByteArray, name: String): Pair<ByteArray, ByteArray> {
        // HKDF-SHA-256 with a salt of 32 zero bytes, 64 bytes out
        val prk = hmac(ByteArray(32), key)
        // T1 = HMAC(prk, info || 0x01) becomes the AES key, and T2 = HMAC(prk, T1 || info || 0x02)
        // the MAC key. Each is 32 bytes, so the output is 64 bytes in all.
        val t1 = hmac(prk, name.toByteArray() + byteArrayOf(1))
        val t2 = hmac(prk, t1 + name.toByteArray() + byteArrayOf(2))
        return t1 to t2
    }

    /**
     * The default IV is 16 random bytes with the top bit of byte 8 cleared. This keeps the low
     * 64-bit half of the counter below 2^63, so counting blocks cannot carry into the high half.
     * CTR without padding keeps the length: 32 bytes in, 32 out. The MAC covers the ciphertext
     * only.
     */
    private fun encrypt(plaintext: ByteArray, key: ByteArray, name: String,
                        iv: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it); it[8] = (it[8].toInt() and 0x7f).toByte() }): Map<String, String> {
        val (aesKey, macKey) = deriveKeys(key, name)
        val cipher = Cipher.getInstance("AES/CTR/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv)) }
        val ciphertext = cipher.doFinal(plaintext)
        val encoder = Base64.getEncoder()
        return mapOf("iv" to encoder.encodeToString(iv), "ciphertext" to encoder.encodeToString(ciphertext), "mac" to encoder.encodeToString(hmac(macKey, ciphertext)))
    }

    private fun decrypt(data: Map<String, String>, key: ByteArray, name: String): ByteArray {
        val (aesKey, macKey) = deriveKeys(key, name)
        val decoder = Base64.getDecoder()
        val ciphertext = decoder.decode(data["ciphertext"])
        // The MAC is verified before decryption, so a tampered entry or a wrong key throws instead
        // of returning garbage bytes.
        if (!MessageDigest.isEqual(hmac(macKey, ciphertext), decoder.decode(data["mac"]))) throw IllegalArgumentException("Bad mac for $name")
        val cipher = Cipher.getInstance("AES/CTR/NoPadding").apply {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(decoder.decode(data["iv"])))
        }
        return cipher.doFinal(ciphertext)
    }

    /**
     * Makes a new Mac instance on each call, so no Mac state is shared between calls or threads.
     */
    private fun hmac(key: ByteArray, data: ByteArray): ByteArray = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(key, "HmacSHA256"))
        doFinal(data)
    }
}
