package im.vector.matrix.android.internal.crypto.keysbackup.util

import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/*
 * A 32-byte private key derived from a passphrase with PBKDF2 (HMAC-SHA-512), for the key backup and the secret
 * storage keys.
 */

const val DEFAULT_ITERATION_COUNT = 500_000

/** The salt of a new passphrase: 32 random alphanumeric characters. */
fun generateSalt(): String {
    val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    val random = SecureRandom()
    return (1..32).map { chars[random.nextInt(chars.size)] }.joinToString("")
}

/** The private key of [password] with [salt] after [iterations] rounds. */
fun deriveKey(password: String, salt: String, iterations: Int): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                .generateSecret(PBEKeySpec(password.toCharArray(), salt.toByteArray(), iterations, 32 * 8))
                .encoded
