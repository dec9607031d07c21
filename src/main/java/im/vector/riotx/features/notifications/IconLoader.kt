package im.vector.riotx.features.notifications

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.core.graphics.drawable.IconCompat
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads the avatars of the senders for the notifications, from a file or a URL, and keeps them.
 */
@Singleton
class IconLoader @Inject constructor(val context: Context) {

    private val cache = HashMap<String, IconCompat?>()

    @WorkerThread
    fun getUserIcon(path: String?): IconCompat? {
        if (path == null) return null
        return synchronized(cache) { cache.getOrPut(path) { decodeBitmap(path)?.let { IconCompat.createWithBitmap(it) } } }
    }
}
