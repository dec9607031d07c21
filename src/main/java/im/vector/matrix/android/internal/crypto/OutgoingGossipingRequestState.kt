package im.vector.matrix.android.internal.crypto

/**
 * Where an outgoing gossiping request stands: it is sent, then possibly cancelled.
 */
enum class OutgoingGossipingRequestState {
    UNSENT,
    SENT,
    FAILED_TO_SEND,
    CANCELLING,
    CANCELLED,
    FAILED_TO_CANCEL
}
