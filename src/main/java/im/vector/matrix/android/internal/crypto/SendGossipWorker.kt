package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonClass

// The worker's body lands with the session services.
internal class SendGossipWorker {

    @JsonClass(generateAdapter = true)
    internal data class Params(
            val sessionId: String,
            val secretValue: String,
            val request: IncomingSecretShareRequest
    )
}
