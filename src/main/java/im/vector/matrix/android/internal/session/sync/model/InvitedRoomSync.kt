package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A room that the user is invited to, in a sync.
 */
@JsonClass(generateAdapter = true)
data class InvitedRoomSync(
        /** The state of the room that the inviter shares with the invite. */
        @Json(name = "invite_state") val inviteState: RoomInviteState? = null
)
