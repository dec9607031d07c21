package im.vector.matrix.android.internal.session.room.send

import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.events.model.Event

// The worker's body lands with the session services.
class EncryptEventWorker {

    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val event: Event,
            /** Keys of the content to keep in clear beside the encrypted payload. */
            val keepKeys: List<String>? = null,
            val lastFailureMessage: String? = null
    )
}
