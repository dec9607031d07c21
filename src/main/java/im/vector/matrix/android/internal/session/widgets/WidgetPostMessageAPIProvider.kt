package im.vector.matrix.android.internal.session.widgets

import android.content.Context
import javax.inject.Inject

/**
 * The script that a widget's page gets, read once from the library's assets.
 */
internal class WidgetPostMessageAPIProvider @Inject constructor(private val context: Context) {

    private var postMessageAPIString: String? = null

    fun get(): String? {
        if (postMessageAPIString == null) {
            postMessageAPIString = context.assets.open(ASSET_NAME).bufferedReader().use { it.readText() }
        }
        return postMessageAPIString
    }

    companion object {
        private const val ASSET_NAME = "postMessageAPI.js"
    }
}
