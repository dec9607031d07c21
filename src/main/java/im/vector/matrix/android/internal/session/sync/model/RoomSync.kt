/*
 * Holds one room's share of a sync response, split into optional sections keyed by snake_case JSON
 * names; any section missing from the JSON stays null.
 */
package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomSync(
        @Json(name = "state")
        val state: RoomSyncState? = null,
        @Json(name = "timeline")
        val timeline: RoomSyncTimeline? = null,
        @Json(name = "ephemeral")
        val ephemeral: RoomSyncEphemeral? = null,
        @Json(name = "account_data")
        val accountData: RoomSyncAccountData? = null,
        @Json(name = "unread_notifications")
        val unreadNotifications: RoomSyncUnreadNotifications? = null,
        @Json(name = "summary")
        val summary: RoomSyncSummary? = null
)
