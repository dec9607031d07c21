package im.vector.matrix.android.api.session.room.model.create

import com.squareup.moshi.Json
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.model.RoomDirectoryVisibility

/**
 * What a new room is made with: the body of POST /createRoom.
 */
data class CreateRoomParams(
        @Json(name = "visibility") val visibility: RoomDirectoryVisibility? = null,
        @Json(name = "room_alias_name") val roomAliasName: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "topic") val topic: String? = null,
        @Json(name = "invite") val invitedUserIds: List<String>? = null,
        @Json(name = "creation_content") val creationContent: Any? = null,
        @Json(name = "initial_state") val initialStates: List<Event>? = null,
        @Json(name = "preset") val preset: CreateRoomPreset? = null,
        @Json(name = "is_direct") val isDirect: Boolean? = null,
        @Json(name = "power_level_content_override") val powerLevelContentOverride: Map<String, Any>? = null
) {

    /** A direct chat with [userId]: private, and the invite says that it is direct. */
    fun setDirectMessage(userId: String) = copy(
            invitedUserIds = listOf(userId),
            isDirect = true,
            preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT
    )

    /** The user to whom a direct chat is made, if it is one. */
    fun getFirstInvitedUserId(): String? = invitedUserIds?.firstOrNull()
}
