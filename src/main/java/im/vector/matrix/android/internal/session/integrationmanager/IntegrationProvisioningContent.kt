package im.vector.matrix.android.internal.session.integrationmanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of the account data event that allows or forbids the integration manager.
 */
@JsonClass(generateAdapter = true)
data class IntegrationProvisioningContent(
        @Json(name = "enabled") val enabled: Boolean
)
