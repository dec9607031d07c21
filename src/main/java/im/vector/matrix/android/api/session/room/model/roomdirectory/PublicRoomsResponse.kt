package im.vector.matrix.android.api.session.room.model.roomdirectory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of the public room directory.
 */
@JsonClass(generateAdapter = true)
data class PublicRoomsResponse(
        /**
         * The token to ask for the next page; absent on the last page.
         */
        @Json(name = "next_batch") val nextBatch: String? = null,
        @Json(name = "prev_batch") val prevBatch: String? = null,
        @Json(name = "chunk") val chunk: List<PublicRoom>? = null,
        @Json(name = "total_room_count_estimate") val totalRoomCountEstimate: Int? = null
)
