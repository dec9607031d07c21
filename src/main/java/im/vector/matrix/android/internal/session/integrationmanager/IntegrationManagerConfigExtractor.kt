/*
 * Maps a parsed .well-known dictionary to the stored integration manager config, or null when it
 * holds no usable one.
 */
package im.vector.matrix.android.internal.session.integrationmanager

import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.database.model.WellknownIntegrationManagerConfigEntity
import javax.inject.Inject

/** Reads the integration manager of a .well-known file: `m.integrations.managers[0]` with its api_url and ui_url. */
internal class IntegrationManagerConfigExtractor @Inject constructor() {

    fun extract(wellKnown: JsonDict): WellknownIntegrationManagerConfigEntity? {
        // Each safe cast turns a missing key or a value of another shape into null, never an
        // exception.
        val managers = (wellKnown["m.integrations"] as? Map<*, *>)?.get("managers") as? List<*>
        val manager = managers?.firstOrNull() as? Map<*, *> ?: return null
        val apiUrl = manager["api_url"] as? String ?: return null
        if (!apiUrl.startsWith("https://")) return null
        val uiUrl = manager["ui_url"] as? String ?: apiUrl
        if (!uiUrl.startsWith("https://")) return null
        return WellknownIntegrationManagerConfigEntity(apiUrl = apiUrl, uiUrl = uiUrl)
    }
}
