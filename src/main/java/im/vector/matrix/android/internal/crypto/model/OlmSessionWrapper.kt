package im.vector.matrix.android.internal.crypto.model

import org.matrix.olm.OlmSession

/** An olm session and when it last received a message, so that the most recent is used to send. */
data class OlmSessionWrapper(
        val olmSession: OlmSession,
        var lastReceivedMessageTs: Long = 0
) {
    fun onMessageReceived() {
        lastReceivedMessageTs = System.currentTimeMillis()
    }
}
