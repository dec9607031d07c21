package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.events.model.Event

/**
 * A room as an initial sync of it returns it. Every field is optional.
 */
@JsonClass(generateAdapter = true)
data class RoomResponse(
        val roomId: String? = null,
        val messages: TokensChunkResponse<Event>? = null,
        val state: List<Event>? = null,
        val accountData: List<Event>? = null,
        val membership: String? = null,
        val visibility: String? = null,
        val inviter: String? = null,
        val invite: Event? = null,
        val presence: List<Event>? = null,
        val receipts: List<Event>? = null
)
