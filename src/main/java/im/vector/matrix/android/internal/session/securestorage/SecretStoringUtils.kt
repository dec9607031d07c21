/*
 * Both directions get the alias's key from getOrGenerateSymmetricKeyForAlias, which creates a
 * 128-bit AES key in the keystore on first use. Encryption lets the cipher choose the IV and
 * prefixes it with a one-byte length, and decryption reads that length back to split IV from
 * ciphertext. After safeDeleteKey drops an alias's key, output made earlier under that alias can
 * no longer be decrypted.
 */
package im.vector.matrix.android.internal.session.securestorage

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject

/**
 * Encrypts secrets with an AES key that the Android KeyStore keeps under an alias, so that what the library stores on disk
 * can only be read on this device. The output holds the IV, then the encrypted secret.
 */
internal class SecretStoringUtils @Inject constructor(private val context: Context) {

    /**
     * The AndroidKeyStore must be loaded with load(null) before use. lazy defers this to the first
     * call that needs the store.
     */
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(ANDROID_KEY_STORE).apply {
            load(null)
        }
    }

    fun securelyStoreString(secret: String, keyAlias: String): ByteArray? {
        val cipher = Cipher.getInstance(AES_MODE)
        cipher.init(Cipher.ENCRYPT_MODE, getOrGenerateSymmetricKeyForAlias(keyAlias))
        val iv = cipher.iv
        // With GCM, doFinal appends the authentication tag after the ciphertext.
        val encryptedBytes = cipher.doFinal(secret.toByteArray(Charsets.UTF_8))
        return ByteArrayOutputStream().use {
            // write(Int) keeps only the low byte, so the IV length must fit in one byte. The
            // layout is [length][IV][ciphertext and tag].
            it.write(iv.size)
            it.write(iv)
            it.write(encryptedBytes)
            it.toByteArray()
        }
    }

    fun loadSecureSecret(encrypted: ByteArray, keyAlias: String): String? {
        val buffer = ByteBuffer.wrap(encrypted)
        // Reads the one-byte length written by securelyStoreString, then that many IV bytes, and
        // takes the rest as ciphertext and tag.
        val iv = ByteArray(buffer.get().toInt())
        buffer.get(iv)
        val encryptedText = ByteArray(buffer.remaining())
        buffer.get(encryptedText)
        val cipher = Cipher.getInstance(AES_MODE)
        // 128-bit tag. A different key or altered bytes make doFinal throw instead of returning
        // text.
        cipher.init(Cipher.DECRYPT_MODE, getOrGenerateSymmetricKeyForAlias(keyAlias), GCMParameterSpec(128, iv))
        return String(cipher.doFinal(encryptedText), Charsets.UTF_8)
    }

    /**
     * A missing alias or a keystore error is ignored.
     */
    fun safeDeleteKey(keyAlias: String) {
        try {
            keyStore.deleteEntry(keyAlias)
        } catch (e: Exception) {
            // nothing to delete
        }
    }

    private fun getOrGenerateSymmetricKeyForAlias(alias: String): SecretKey {
        // An entry under the alias that is not a secret key counts as missing.
        val secretKeyEntry = (keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.secretKey
        if (secretKeyEntry != null) {
            return secretKeyEntry
        }
        // Generation also happens on load, so decrypting with an alias that has no key creates a
        // fresh key, and doFinal then fails.
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        // The key may only be used with GCM and no padding, which matches AES_MODE.
        val keyGenSpec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(128)
                .build()
        generator.init(keyGenSpec)
        return generator.generateKey()
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val AES_MODE = "AES/GCM/NoPadding"
    }
}
