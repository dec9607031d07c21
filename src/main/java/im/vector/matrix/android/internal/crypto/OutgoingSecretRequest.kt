package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonClass

/**
 * Represents an request for secret sharing.
 *
 */
@JsonClass(generateAdapter = true)
internal class OutgoingSecretRequest(
        val secretName: String?,
        override var recipients: Map<String, List<String>>,
        override var requestId: String,
        override var state: OutgoingGossipingRequestState
) : OutgoingGossipingRequest
