package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonClass

// The worker's body lands with the session services.
internal class CancelGossipRequestWorker {

    @JsonClass(generateAdapter = true)
    internal data class Params(
            val sessionId: String,
            val requestId: String,
            val recipients: Map<String, List<String>>
    )
}
