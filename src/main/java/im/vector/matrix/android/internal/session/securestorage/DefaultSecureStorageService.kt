/*
 * Stores a serializable object encrypted and reads it back. On store the object is serialized,
 * Base64-encoded into a string, encrypted by SecretStoringUtils under the key alias and written to
 * the caller's stream. Loading undoes these steps in reverse order, so both sides must use the
 * same alias.
 */
package im.vector.matrix.android.internal.session.securestorage

import android.util.Base64
import im.vector.matrix.android.api.session.securestorage.SecureStorageService
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import javax.inject.Inject

/** Keeps serializable objects encrypted by a key of the device's keystore, under [keyAlias]. */
internal class DefaultSecureStorageService @Inject constructor(private val secretStoringUtils: SecretStoringUtils) : SecureStorageService {

    override fun securelyStoreObject(any: Any, keyAlias: String, outputStream: OutputStream) {
        // Java serialization: the object and everything it holds must be Serializable, or
        // writeObject throws.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(any) } }.toByteArray()
        // Base64 turns the bytes into the String that securelyStoreString takes. The NO_WRAP flag
        // must match the one used when decoding.
        val encrypted = secretStoringUtils.securelyStoreString(Base64.encodeToString(bytes, Base64.NO_WRAP), keyAlias)
                ?: throw IllegalStateException("Unable to encrypt the object")
        outputStream.write(encrypted)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> loadSecureSecret(inputStream: InputStream, keyAlias: String): T? {
        // Reads the whole stream. If decryption gives null, null is returned and nothing is
        // deserialized.
        val decrypted = secretStoringUtils.loadSecureSecret(inputStream.readBytes(), keyAlias) ?: return null
        // Decodes with the same NO_WRAP flag, then deserializes the object.
        return ObjectInputStream(ByteArrayInputStream(Base64.decode(decrypted, Base64.NO_WRAP))).use { it.readObject() as T? }
    }
}
