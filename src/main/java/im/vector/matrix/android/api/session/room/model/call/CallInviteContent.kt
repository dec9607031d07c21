package im.vector.matrix.android.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Content of an m.call.invite event.
 */
@JsonClass(generateAdapter = true)
data class CallInviteContent(
        @Json(name = "call_id") val callId: String,
        @Json(name = "version") val version: Int,
        /**
         * Time in milliseconds after which the invite is no longer valid.
         */
        @Json(name = "lifetime") val lifetime: Int,
        @Json(name = "offer") val offer: Offer
) {

    /**
     * The session description that the caller offers.
     */
    data class Offer(
            @Json(name = "type") val type: String,
            @Json(name = "sdp") val sdp: String
    )
}
