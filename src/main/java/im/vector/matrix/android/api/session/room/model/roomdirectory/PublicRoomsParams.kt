package im.vector.matrix.android.api.session.room.model.roomdirectory

import com.squareup.moshi.Json

/** A page request of the public room directory: POST /publicRooms. */
data class PublicRoomsParams(
        @Json(name = "limit") val limit: Int? = null,
        @Json(name = "since") val since: String? = null,
        @Json(name = "filter") val filter: PublicRoomsFilter? = null,
        @Json(name = "include_all_networks") val includeAllNetworks: Boolean = false,
        @Json(name = "third_party_instance_id") val thirdPartyInstanceId: String? = null
)

/** Only the rooms whose name, topic or alias contain [searchTerm]. */
data class PublicRoomsFilter(
        @Json(name = "generic_search_term") val searchTerm: String? = null
)
