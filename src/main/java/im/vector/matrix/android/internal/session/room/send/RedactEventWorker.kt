package im.vector.matrix.android.internal.session.room.send

import com.squareup.moshi.JsonClass

// The worker's body lands with the session services.
class RedactEventWorker {

    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val txID: String,
            val roomId: String,
            val eventId: String,
            val reason: String?,
            val lastFailureMessage: String? = null
    )
}
