package im.vector.riotx.features.roomdirectory.picker

/**
 * A room directory to search: a homeserver's (null: the user's own), all its networks or one third-party
 * network of it.
 */
data class RoomDirectoryData(
        val homeServer: String? = null,
        val displayName: String = "",
        val avatarUrl: String? = null,
        val includeAllNetworks: Boolean = false,
        val thirdPartyInstanceId: String? = null
)
