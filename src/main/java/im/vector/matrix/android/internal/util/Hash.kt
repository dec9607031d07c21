package im.vector.matrix.android.internal.util

import java.security.MessageDigest

/**
 * The MD5 digest of the string, in lower case hexadecimal.
 */
internal fun String.md5(): String {
    return MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
}
