/*
 * Holds account-data events from a sync, read from the JSON key "events"; an absent key gives an
 * empty list.
 */
package im.vector.matrix.android.internal.session.sync.model.accountdata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import im.vector.matrix.android.api.session.events.model.Event

@JsonClass(generateAdapter = true)
data class UserAccountDataSync(
        @Json(name = "events")
        val list: List<Event> = emptyList()
)
