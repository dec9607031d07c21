/*
 * Gives the SDK version, and the app version as the version name followed by the version code in
 * square brackets.
 */
package im.vector.riotx.features.version

import im.vector.matrix.android.api.Matrix
import im.vector.riotx.BuildConfig
import im.vector.riotx.core.resources.VersionCodeProvider
import javax.inject.Inject

class VersionProvider @Inject constructor(private val versionCodeProvider: VersionCodeProvider) {

    fun getSdkVersion(): String {
        return Matrix.getSdkVersion()
    }

    fun getApplicationVersion(): String {
        return "${BuildConfig.VERSION_NAME} [${versionCodeProvider.getVersionCode()}]"
    }
}
