/*
 * Turns a JSON string of sessions into a password-protected text file and back. Encryption lays
 * out a body of a version byte, a 16-byte salt, a 16-byte IV, a 4-byte round count and the cipher
 * text, appends an HMAC of that body, and writes it as base64 between the header and trailer
 * lines. Decryption reads the same layout and checks the HMAC before it decrypts anything. Both go
 * through deriveKeys, and the salt and round count saved in the file let decryption rebuild the
 * same keys.
 */
package im.vector.matrix.android.internal.crypto

import android.util.Base64
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The key export file format of the Matrix specification: the sessions' JSON, encrypted with AES-256-CTR under a key
 * that PBKDF2-HMAC-SHA-512 derives from a password, authenticated with HMAC-SHA-256, in base64 between header lines.
 */
internal object MXMegolmExportEncryption {

    private const val HEADER_LINE = "-----BEGIN MEGOLM SESSION DATA-----"
    private const val TRAILER_LINE = "-----END MEGOLM SESSION DATA-----"
    /**
     * The round count is written into each file, so decryption uses the count the file was made
     * with, not this default.
     */
    private const val DEFAULT_ITERATION_COUNT = 500_000
    /**
     * Base64 characters per line between the header and the trailer.
     */
    private const val LINE_LENGTH = 96

    fun encryptMegolmKeyFile(data: String, password: String, rounds: Int = DEFAULT_ITERATION_COUNT): ByteArray {
        require(password.isNotEmpty()) { "Empty password" }
        val random = SecureRandom()
        val salt = ByteArray(16).also { random.nextBytes(it) }
        // bit 63 of the counter cleared, so that it never wraps
        val iv = ByteArray(16).also { random.nextBytes(it) }.also { it[8] = (it[8].toInt() and 0x7f).toByte() }
        val (aesKey, hmacKey) = deriveKeys(salt, rounds, password)

        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
        val cipherText = cipher.doFinal(data.toByteArray(Charsets.UTF_8))

        // Body size: for 10 bytes of UTF-8 text it is 1 + 16 + 16 + 4 + 10 = 47 bytes. The
        // ByteBuffer writes the round count big-endian.
        val body = ByteBuffer.allocate(1 + salt.size + iv.size + 4 + cipherText.size)
                .put(1.toByte()).put(salt).put(iv).putInt(rounds).put(cipherText).array()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(hmacKey, "HmacSHA256")) }.doFinal(body)
        // With the 32-byte HMAC, the 47-byte body becomes 79 bytes, which is 108 base64
        // characters: one line of 96 and one of 12.
        val encoded = Base64.encodeToString(body + mac, Base64.NO_WRAP)
        return (listOf(HEADER_LINE) + encoded.chunked(LINE_LENGTH) + TRAILER_LINE).joinToString("\n", postfix = "\n").toByteArray(Charsets.UTF_8)
    }

    fun decryptMegolmKeyFile(data: ByteArray, password: String): String {
        // Lines are trimmed so that spaces or a stray carriage return around the header and
        // trailer still match.
        val lines = String(data, Charsets.UTF_8).lines().map { it.trim() }
        val start = lines.indexOf(HEADER_LINE)
        val end = lines.indexOf(TRAILER_LINE)
        require(start >= 0 && end > start) { "Not a key export file" }
        val body = Base64.decode(lines.subList(start + 1, end).joinToString(""), Base64.DEFAULT)
        // The smallest body is 69 bytes: the 37-byte header part plus the 32-byte HMAC, with empty
        // cipher text.
        require(body.size >= 1 + 16 + 16 + 4 + 32 && body[0] == 1.toByte()) { "Unsupported key export version" }

        val salt = body.copyOfRange(1, 17)
        val iv = body.copyOfRange(17, 33)
        // Bytes 33 to 36 hold the round count, read big-endian as it was written.
        val rounds = ByteBuffer.wrap(body, 33, 4).int
        // The cipher text lies between offset 37 and the last 32 bytes, which are the HMAC.
        val cipherText = body.copyOfRange(37, body.size - 32)
        val (aesKey, hmacKey) = deriveKeys(salt, rounds, password)

        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(hmacKey, "HmacSHA256")) }.doFinal(body.copyOfRange(0, body.size - 32))
        // A wrong password derives a different HMAC key, so the check fails here before any
        // decryption. MessageDigest.isEqual compares every byte instead of stopping at the first
        // mismatch.
        require(MessageDigest.isEqual(mac, body.copyOfRange(body.size - 32, body.size))) { "Authentication check failed: incorrect password?" }

        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
        return String(cipher.doFinal(cipherText), Charsets.UTF_8)
    }

    /** The AES key and the HMAC key: the two halves of PBKDF2-HMAC-SHA-512's 512 bits. */
    private fun deriveKeys(salt: ByteArray, rounds: Int, password: String): Pair<ByteArray, ByteArray> {
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                .generateSecret(PBEKeySpec(password.toCharArray(), salt, rounds, 512)).encoded
        // The first 32 bytes are the AES-256 key and the last 32 are the HMAC-SHA-256 key.
        return key.copyOfRange(0, 32) to key.copyOfRange(32, 64)
    }
}
