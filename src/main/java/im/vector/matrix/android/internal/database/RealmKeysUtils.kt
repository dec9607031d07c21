/*
 * Gives each encrypted Realm its key, keyed by an alias. The first request for an alias draws
 * random bytes and stores them in private shared preferences. Before storing, SecretStoringUtils
 * encrypts the Base64 text of the key under that same alias, and the result is Base64 encoded
 * again. Later requests reverse these steps to get the identical bytes back. clear deletes both
 * the stored key and its entry, so the next request for that alias creates a different key.
 */
package im.vector.matrix.android.internal.database

import android.content.Context
import android.util.Base64
import im.vector.matrix.android.internal.session.securestorage.SecretStoringUtils
import io.realm.RealmConfiguration
import java.security.SecureRandom
import javax.inject.Inject

/**
 * Gives each Realm database its encryption key: made at random the first time, then kept in the shared preferences,
 * encrypted by [SecretStoringUtils] under the database's alias.
 */
internal class RealmKeysUtils @Inject constructor(context: Context,
                                                  private val secretStoringUtils: SecretStoringUtils) {

    private val rng = SecureRandom()

    private val sharedPreferences = context.getSharedPreferences("im.vector.matrix.android.keys", Context.MODE_PRIVATE)

    private fun generateKeyForRealm(): ByteArray {
        // The length Realm requires for an encryption key.
        val keyForRealm = ByteArray(RealmConfiguration.KEY_LENGTH)
        rng.nextBytes(keyForRealm)
        return keyForRealm
    }

    private fun hasKeyForDatabase(alias: String): Boolean {
        // For example, the alias "session_db_x" is stored under
        // "REALM_ENCRYPTED_KEY_session_db_x".
        return sharedPreferences.contains("${ENCRYPTED_KEY_PREFIX}_$alias")
    }

    private fun createAndSaveKeyForDatabase(alias: String): ByteArray {
        val key = generateKeyForRealm()
        // This text form is what gets encrypted, and extraction decodes it back to bytes at the
        // end.
        val encodedKey = Base64.encodeToString(key, Base64.NO_PADDING)
        val toStore = secretStoringUtils.securelyStoreString(encodedKey, alias)
        // apply writes to disk asynchronously, but the returned key is usable at once.
        sharedPreferences.edit()
                .putString("${ENCRYPTED_KEY_PREFIX}_$alias", Base64.encodeToString(toStore, Base64.NO_PADDING))
                .apply()
        return key
    }

    private fun extractKeyForDatabase(alias: String): ByteArray {
        // Only called after hasKeyForDatabase, so the entry is expected to exist.
        val encryptedB64 = sharedPreferences.getString("${ENCRYPTED_KEY_PREFIX}_$alias", null)
        val encryptedKey = Base64.decode(encryptedB64, Base64.NO_PADDING)
        val b64 = secretStoringUtils.loadSecureSecret(encryptedKey, alias)
        return Base64.decode(b64, Base64.NO_PADDING)
    }

    fun configureEncryption(realmConfigurationBuilder: RealmConfiguration.Builder, alias: String) {
        val key = getRealmEncryptionKey(alias)
        realmConfigurationBuilder.encryptionKey(key)
    }

    fun getRealmEncryptionKey(alias: String): ByteArray {
        return if (hasKeyForDatabase(alias)) {
            extractKeyForDatabase(alias)
        } else {
            createAndSaveKeyForDatabase(alias)
        }
    }

    /**
     * Forgets the key of a database, when the database is deleted.
     */
    fun clear(alias: String) {
        if (hasKeyForDatabase(alias)) {
            // The key held by SecretStoringUtils is deleted first, then the stored entry. A
            // database encrypted with the old key can no longer be opened.
            secretStoringUtils.safeDeleteKey(alias)
            sharedPreferences.edit()
                    .remove("${ENCRYPTED_KEY_PREFIX}_$alias")
                    .apply()
        }
    }

    companion object {
        private const val ENCRYPTED_KEY_PREFIX = "REALM_ENCRYPTED_KEY"
    }
}
