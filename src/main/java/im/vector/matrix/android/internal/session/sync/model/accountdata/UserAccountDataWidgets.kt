/*
 * Widgets account-data payload: a map of string keys to Event values under "content", with type
 * defaulting to "m.widgets" when not given.
 */
package im.vector.matrix.android.internal.session.sync.model.accountdata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import im.vector.matrix.android.api.session.events.model.Event

@JsonClass(generateAdapter = true)
data class UserAccountDataWidgets(
        @Json(name = "type") override val type: String = "m.widgets",
        @Json(name = "content") val content: Map<String, Event>
) : UserAccountData()
