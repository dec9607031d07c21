package im.vector.matrix.android.api.session.securestorage

import java.io.InputStream
import java.io.OutputStream

/**
 * Keeps secrets on the device, encrypted with a key of the device's keystore.
 */
interface SecureStorageService {

    fun securelyStoreObject(any: Any, keyAlias: String, outputStream: OutputStream)

    fun <T> loadSecureSecret(inputStream: InputStream, keyAlias: String): T?
}
