package im.vector.riotx.features.navigation

import android.content.Context

/**
 * Opens the app's screens. The screens come with the later issues, each bringing its own entry here.
 */
interface Navigator {

    fun openSettings(context: Context)
}
