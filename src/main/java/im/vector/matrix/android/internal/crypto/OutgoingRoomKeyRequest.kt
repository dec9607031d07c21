package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonClass
import im.vector.matrix.android.internal.crypto.model.rest.RoomKeyRequestBody

/**
 * Represents an request for room key sharing.
 *
 */
@JsonClass(generateAdapter = true)
data class OutgoingRoomKeyRequest(
        // RequestBody containing information about the requested keys and the devices that should
        // share it.
        var requestBody: RoomKeyRequestBody?,
        override var recipients: Map<String, List<String>>,
        override var requestId: String,
        override var state: OutgoingGossipingRequestState
) : OutgoingGossipingRequest {
    /**
     * Both roomId and sessionId read through requestBody, so either one is null whenever the body
     * is null.
     */
    val roomId: String?
        get() = requestBody?.roomId

    val sessionId: String?
        get() = requestBody?.sessionId
}
