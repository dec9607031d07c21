/*
 * Reads the capabilities that the fetch task stored in Realm and returns them as a plain
 * HomeServerCapabilities, falling back to its defaults when nothing has been stored yet.
 */
package im.vector.matrix.android.internal.session.homeserver

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilities
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilitiesService
import im.vector.matrix.android.internal.database.model.HomeServerCapabilitiesEntity
import io.realm.kotlin.where
import javax.inject.Inject

internal class DefaultHomeServerCapabilitiesService @Inject constructor(private val monarchy: Monarchy) : HomeServerCapabilitiesService {

    override fun getHomeServerCapabilities(): HomeServerCapabilities {
        var capabilities: HomeServerCapabilities? = null
        monarchy.doWithRealm { realm ->
            capabilities = realm.where<HomeServerCapabilitiesEntity>().findFirst()?.let {
                // The fields are copied into a plain object inside the block, so nothing tied to
                // the Realm instance leaves it.
                HomeServerCapabilities(it.canChangePassword, it.maxUploadFileSize, it.lastVersionIdentityServerSupported, it.defaultIdentityServerUrl)
            }
        }
        return capabilities ?: HomeServerCapabilities()
    }
}
