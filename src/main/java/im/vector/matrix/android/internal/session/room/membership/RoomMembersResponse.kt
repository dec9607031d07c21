/*
 * Holds the decoded member reply, whose chunk field lists the member events.
 */
package im.vector.matrix.android.internal.session.room.membership

import com.squareup.moshi.Json
import im.vector.matrix.android.api.session.events.model.Event

internal data class RoomMembersResponse(
        @Json(name = "chunk") val roomMemberEvents: List<Event>
)
