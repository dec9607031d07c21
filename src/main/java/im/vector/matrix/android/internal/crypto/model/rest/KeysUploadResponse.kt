package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json

data class KeysUploadResponse(
        /** How many one-time keys of each algorithm the server holds for this device. */
        @Json(name = "one_time_key_counts") val oneTimeKeyCounts: Map<String, Int>? = null
) {
    fun oneTimeKeyCountsForAlgorithm(algorithm: String): Int = oneTimeKeyCounts?.get(algorithm) ?: 0
}
