package im.vector.riotx.core.resources

import android.content.Context
import im.vector.riotx.R
import javax.inject.Inject

class AppNameProvider @Inject constructor(private val context: Context) {

    /**
     * The app's name as the user sees it, with the build flavour when it isn't the main build.
     */
    fun getAppName(): String {
        val appName = context.getString(R.string.app_name)
        val appPackageName = context.applicationContext.packageName
        return if (appPackageName.endsWith(".debug")) "$appName-debug" else appName
    }
}
