package im.vector.matrix.android.internal.crypto.model

/** The olm session with [device]: its id, or null when none could be opened. */
data class MXOlmSessionResult(
        val device: CryptoDeviceInfo,
        var sessionId: String?
)
