package im.vector.matrix.android.internal.session.group

import com.squareup.moshi.JsonClass

// The worker's body lands with the session services.
class GetGroupDataWorker {

    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val groupIds: List<String>,
            val lastFailureMessage: String? = null
    )
}
