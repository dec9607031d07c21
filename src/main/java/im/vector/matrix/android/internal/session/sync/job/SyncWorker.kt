package im.vector.matrix.android.internal.session.sync.job

import com.squareup.moshi.JsonClass

/**
 * Default long poll timeout.
 */
private const val DEFAULT_LONG_POOL_TIMEOUT = 0L

// The worker's body lands with the session services.
class SyncWorker {

    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val timeout: Long = DEFAULT_LONG_POOL_TIMEOUT,
            val automaticallyRetry: Boolean = false,
            val lastFailureMessage: String? = null
    )
}
