package im.vector.matrix.android.internal.crypto.keysbackup.util

/*
 * The recovery key of a key backup: the backup's Curve25519 private key, behind a two-byte header and followed by
 * a parity byte (XOR of all bytes before it), in Base58, in groups of four characters.
 */

private const val CHAR_0 = 0x8B.toByte()
private const val CHAR_1 = 0x01.toByte()
private const val RECOVERY_KEY_LENGTH = 2 + 32 + 1

/** The recovery key of [curve25519Key], to show to the user. */
fun computeRecoveryKey(curve25519Key: ByteArray): String {
    val data = byteArrayOf(CHAR_0, CHAR_1) + curve25519Key
    val parity = data.fold(0) { acc, b -> acc xor b.toInt() }.toByte()
    return base58encode(data + parity).chunked(4).joinToString(" ")
}

/** Whether [recoveryKey] is well formed (header, length and parity). */
fun isValidRecoveryKey(recoveryKey: String?): Boolean = extractCurveKeyFromRecoveryKey(recoveryKey) != null

/** The Curve25519 private key in [recoveryKey], or null when it is not a well-formed recovery key. */
fun extractCurveKeyFromRecoveryKey(recoveryKey: String?): ByteArray? {
    if (recoveryKey == null) return null
    val bytes = base58decode(recoveryKey.replace(" ", ""))
    if (bytes.size != RECOVERY_KEY_LENGTH || bytes[0] != CHAR_0 || bytes[1] != CHAR_1) return null
    if (bytes.fold(0) { acc, b -> acc xor b.toInt() } != 0) return null
    return bytes.copyOfRange(2, 2 + 32)
}
