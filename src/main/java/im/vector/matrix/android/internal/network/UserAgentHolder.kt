/*
 * Computes the User-Agent string once, in the constructor, from the package's label, its version
 * name and the configured flavor. Readers get the stored value afterwards through userAgent.
 */
package im.vector.matrix.android.internal.network

import android.content.Context
import im.vector.matrix.android.api.MatrixConfiguration
import javax.inject.Inject

/**
 * Builds the user agent that the library sends with each request: application name and version, flavor and the Android version.
 */
internal class UserAgentHolder @Inject constructor(private val context: Context,
                                                   matrixConfiguration: MatrixConfiguration) {

    var userAgent: String = ""
        private set

    init {
        setApplicationFlavor(matrixConfiguration.applicationFlavor)
    }

    private fun setApplicationFlavor(flavorDescription: String) {
        var appName = ""
        var appVersion = ""
        // If the lookup fails after the label was read, the label is kept. With an empty version,
        // the fallback below is used anyway.
        try {
            val appPackageName = context.applicationContext.packageName
            val pm = context.packageManager
            val appInfo = pm.getApplicationInfo(appPackageName, 0)
            appName = pm.getApplicationLabel(appInfo).toString()
            appVersion = pm.getPackageInfo(appPackageName, 0).versionName ?: ""
        } catch (e: Exception) {
            // keep what could be read
        }
        val systemUserAgent = System.getProperty("http.agent")
        // If the name or the version is empty, the system http.agent property is used, or else
        // "Java" followed by java.version. Otherwise the result looks like "Name/1.2.3 (flavor;
        // Android 10)".
        userAgent = if (appName.isEmpty() || appVersion.isEmpty()) {
            systemUserAgent ?: "Java" + System.getProperty("java.version")
        } else {
            "$appName/$appVersion ($flavorDescription; Android ${android.os.Build.VERSION.RELEASE})"
        }
    }
}
