package im.vector.riotx.features.login

import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import javax.inject.Inject

/**
 * The connection configuration of a homeserver url that the user typed or chose; null when it is no http(s) url.
 */
class HomeServerConnectionConfigFactory @Inject constructor() {

    fun create(url: String?): HomeServerConnectionConfig? {
        if (url.isNullOrBlank()) return null
        return runCatching { HomeServerConnectionConfig.Builder().withHomeServerUri(url.trim()).build() }.getOrNull()
    }
}
