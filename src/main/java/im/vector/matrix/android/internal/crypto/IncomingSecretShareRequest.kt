package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonClass

/**
 * A secret request (m.secret.request) received from another device of this user.
 */
@JsonClass(generateAdapter = true)
internal data class IncomingSecretShareRequest(
        /** The user who sent the request. */
        val userId: String? = null,
        /** The requesting device. */
        val deviceId: String? = null,
        val requestId: String? = null,
        /** The name of the requested secret. */
        val secretName: String? = null
)
