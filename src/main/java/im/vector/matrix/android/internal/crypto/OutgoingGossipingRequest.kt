package im.vector.matrix.android.internal.crypto

/**
 * A request that this device sends to other devices to get a room key or a secret.
 */
interface OutgoingGossipingRequest {
    /** The devices asked, by user id. */
    var recipients: Map<String, List<String>>
    var requestId: String
    var state: OutgoingGossipingRequestState
}
