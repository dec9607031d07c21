package im.vector.matrix.android.api.session.room.model

import com.squareup.moshi.Json

/**
 * A user's membership state in a room, as written in m.room.member events.
 */
enum class Membership {
    @Json(name = "invite") INVITE,
    @Json(name = "join") JOIN,
    @Json(name = "knock") KNOCK,
    @Json(name = "leave") LEAVE,
    @Json(name = "ban") BAN;

    companion object {
        fun activeMemberships(): List<Membership> = listOf(INVITE, JOIN)
    }
}
