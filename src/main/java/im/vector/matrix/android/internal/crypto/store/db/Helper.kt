/*
 * Turns objects such as olm accounts and sessions into Strings for storage with Java serialization
 * and back. Base64 NO_WRAP keeps the text on one line, and null maps to null both ways.
 */
package im.vector.matrix.android.internal.crypto.store.db

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** An object (olm account, sessions) as the String that an entity keeps. */
internal fun serializeForRealm(o: Any?): String? {
    o ?: return null
    val bytes = ByteArrayOutputStream()
    ObjectOutputStream(bytes).use { it.writeObject(o) }
    return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
}

@Suppress("UNCHECKED_CAST")
internal fun <T> deserializeFromRealm(string: String?): T? {
    string ?: return null
    // The cast to T is unchecked at runtime, so callers must ask for the type that was stored.
    return ObjectInputStream(ByteArrayInputStream(Base64.decode(string, Base64.NO_WRAP))).use { it.readObject() as? T }
}
