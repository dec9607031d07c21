package im.vector.riotx.core.utils

import android.content.Context
import javax.inject.Inject

/**
 * Reads text files from the app's assets, keeping each one once read.
 */
class AssetReader @Inject constructor(private val context: Context) {

    private val cache = mutableMapOf<String, String?>()

    /**
     * The content of the asset [assetFilename], or null if it can't be read.
     */
    fun readAssetFile(assetFilename: String): String? {
        return cache.getOrPut(assetFilename) {
            runCatching { context.assets.open(assetFilename).use { it.bufferedReader().readText() } }.getOrNull()
        }
    }

    fun clearCache() {
        cache.clear()
    }
}
