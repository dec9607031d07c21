/*
 * Loads room pictures for notifications through decodeBitmap, which IconLoader also uses, and
 * caches the decoded bitmaps by path.
 */
package im.vector.riotx.features.notifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.WorkerThread
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads the pictures of rooms for the notifications, from a file or a URL, and keeps them.
 */
@Singleton
class BitmapLoader @Inject constructor(val context: Context) {

    private val cache = HashMap<String, Bitmap?>()

    @WorkerThread
    fun getRoomBitmap(path: String?): Bitmap? {
        if (path == null) return null
        // The lock is held while decoding, so concurrent callers wait. A null result is stored,
        // but getOrPut treats it as absent and decodes again on the next call.
        return synchronized(cache) { cache.getOrPut(path) { decodeBitmap(path) } }
    }
}

internal fun decodeBitmap(path: String): Bitmap? {
    return runCatching {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            URL(path).openStream().use { BitmapFactory.decodeStream(it) }
        } else {
            BitmapFactory.decodeFile(path)
        }
    }.getOrNull()
}
