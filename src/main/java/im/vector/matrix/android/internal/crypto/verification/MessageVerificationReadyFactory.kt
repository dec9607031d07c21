package im.vector.matrix.android.internal.crypto.verification

/**
 * Builds the ready message of a transport, answering the request of transaction [tid].
 */
interface MessageVerificationReadyFactory {
    fun create(tid: String, methods: List<String>, fromDevice: String): VerificationInfoReady
}
