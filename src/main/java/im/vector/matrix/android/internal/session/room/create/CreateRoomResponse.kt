/*
 * The homeserver's reply to createRoom: the new room's id.
 */
package im.vector.matrix.android.internal.session.room.create

import com.squareup.moshi.Json

internal data class CreateRoomResponse(
        @Json(name = "room_id") val roomId: String
)
