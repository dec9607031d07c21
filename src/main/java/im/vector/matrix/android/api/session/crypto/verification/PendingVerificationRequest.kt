package im.vector.matrix.android.api.session.crypto.verification

/**
 * A request to verify, made by this device or received from [otherUserId], and what became of it.
 */
data class PendingVerificationRequest(
        val ageLocalTs: Long,
        val isIncoming: Boolean,
        val otherUserId: String,
        /** The room of the request, null when it went to devices. */
        val roomId: String?,
        val transactionId: String,
        /** The device that made the request, and the methods it supports. */
        val requestFromDevice: String? = null,
        val requestMethods: List<String> = emptyList(),
        /** The device that answered ready, and the methods it supports. */
        val readyFromDevice: String? = null,
        val readyMethods: List<String>? = null,
        val cancelConclusion: CancelCode? = null,
        val isSuccessful: Boolean = false,
        /** Another device of this user answered the request. */
        val handledByOtherSession: Boolean = false
) {
    val isReady: Boolean = readyMethods != null

    val isFinished: Boolean = isSuccessful || cancelConclusion != null

    /** The device of the other user in this request. */
    val otherDeviceId: String? get() = if (isIncoming) requestFromDevice else readyFromDevice
}
