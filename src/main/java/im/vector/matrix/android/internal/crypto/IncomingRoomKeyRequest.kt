package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.internal.crypto.model.rest.RoomKeyRequestBody

/**
 * A room key request (m.room_key_request) received from a device, or its cancellation (when [requestBody] is null).
 */
data class IncomingRoomKeyRequest(
        /** The user who sent the request. */
        val userId: String? = null,
        /** The requesting device. */
        val deviceId: String? = null,
        val requestId: String? = null,
        /** The session asked for. */
        val requestBody: RoomKeyRequestBody? = null,
        val localCreationTimestamp: Long? = null
) {
    /** Shares the key with the requesting device; set when the request waits for the user. */
    @Transient var share: Runnable? = null

    /** Drops the request. */
    @Transient var ignore: Runnable? = null
}
