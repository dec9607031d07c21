package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonClass

// The worker's body lands with the session services.
internal class SendGossipRequestWorker {

    /**
     * One of the two requests is set: a room key request or a secret request.
     */
    @JsonClass(generateAdapter = true)
    internal data class Params(
            val sessionId: String,
            val keyShareRequest: OutgoingRoomKeyRequest? = null,
            val secretShareRequest: OutgoingSecretRequest? = null
    )
}
