/*
 * Refreshes the stored homeserver capabilities. It first checks the stored timestamp, then makes
 * four independent requests: capabilities, media config, versions and well-known. Whatever came
 * back is written into the single HomeServerCapabilitiesEntity in one transaction. A failed
 * request leaves its fields as they were, and a well-known answer also replaces the stored
 * integration manager config. The timestamp is written even when every request failed, so the next
 * attempt waits out the same delay.
 */
package im.vector.matrix.android.internal.session.homeserver

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.auth.data.WellknownResult
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilities
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.database.model.HomeServerCapabilitiesEntity
import im.vector.matrix.android.internal.database.model.WellknownIntegrationManagerConfigEntity
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManagerConfigExtractor
import im.vector.matrix.android.internal.task.Task
import im.vector.matrix.android.internal.wellknown.GetWellknownTask
import io.realm.kotlin.createObject
import io.realm.kotlin.where
import org.greenrobot.eventbus.EventBus
import java.util.Date
import javax.inject.Inject

/** Fetches the capabilities of the homeserver, at most once a day, and stores them. */
internal interface GetHomeServerCapabilitiesTask : Task<Unit, Unit>

internal class DefaultGetHomeServerCapabilitiesTask @Inject constructor(
        private val capabilitiesAPI: CapabilitiesAPI,
        private val monarchy: Monarchy,
        private val eventBus: EventBus,
        private val getWellknownTask: GetWellknownTask,
        private val configExtractor: IntegrationManagerConfigExtractor,
        @UserId private val userId: String
) : GetHomeServerCapabilitiesTask {

    override suspend fun execute(params: Unit) {
        var doRequest = false
        monarchy.doWithRealm { realm ->
            val lastUpdated = realm.where<HomeServerCapabilitiesEntity>().findFirst()?.lastUpdatedTimestamp ?: 0L
            // With no entity yet the timestamp is 0, so the first run always requests. Example:
            // after an update at 10:00, a call at 17:00 is skipped and one after 18:00 goes ahead.
            doRequest = Date().time > lastUpdated + MIN_DELAY_BETWEEN_TWO_REQUEST_MILLIS
        }
        if (!doRequest) return

        // Each request is wrapped on its own, so one failure, whether network or HTTP, becomes
        // null and does not stop the others.
        val capabilities = runCatching {
            executeRequest<GetCapabilitiesResult>(eventBus) { apiCall = capabilitiesAPI.getCapabilities() }
        }.getOrNull()
        val uploadCapabilities = runCatching {
            executeRequest<GetUploadCapabilitiesResult>(eventBus) { apiCall = capabilitiesAPI.getUploadCapabilities() }
        }.getOrNull()
        val versions = runCatching {
            executeRequest<JsonDict>(eventBus) { apiCall = capabilitiesAPI.getVersions() }
        }.getOrNull()
        val wellknownResult = runCatching { getWellknownTask.execute(GetWellknownTask.Params(userId)) }.getOrNull()

        monarchy.runTransactionSync { realm ->
            val entity = realm.where<HomeServerCapabilitiesEntity>().findFirst() ?: realm.createObject()
            // Missing capabilities or a missing enabled flag count as allowed; only an explicit
            // false turns it off.
            capabilities?.let { entity.canChangePassword = it.capabilities?.changePassword?.enabled != false }
            // A successful response without m.upload.size stores the unknown marker rather than
            // keeping an older size.
            uploadCapabilities?.let { entity.maxUploadFileSize = it.maxUploadSize ?: HomeServerCapabilities.MAX_UPLOAD_FILE_SIZE_UNKNOWN }
            versions?.let { entity.lastVersionIdentityServerSupported = it.supportsIdentityServerV2() }
            // Any other well-known outcome, including a failed lookup, leaves the identity server
            // URL and the integration manager config untouched.
            if (wellknownResult is WellknownResult.Prompt) {
                entity.defaultIdentityServerUrl = wellknownResult.identityServerUrl
                // the integration manager that the well-known names, which replaces the one stored before, if any
                realm.delete(WellknownIntegrationManagerConfigEntity::class.java)
                configExtractor.extract(wellknownResult.wellKnownContent)?.let { realm.insertOrUpdate(it) }
            }
            entity.lastUpdatedTimestamp = Date().time
        }
    }

    /** The homeserver hands the identity server's v2 access tokens on (r0.6.0, or the unstable feature). */
    private fun JsonDict.supportsIdentityServerV2(): Boolean {
        val versions = this["versions"] as? List<*>
        val features = this["unstable_features"] as? Map<*, *>
        // Example: versions ["r0.5.0"] with unstable_features {"m.id_access_token": true} gives
        // true; a missing or mistyped field counts as unsupported.
        return versions?.contains("r0.6.0") == true || features?.get("m.id_access_token") == true
    }

    companion object {
        // 8 hours
        private const val MIN_DELAY_BETWEEN_TWO_REQUEST_MILLIS = 8 * 60 * 60 * 1000
    }
}
