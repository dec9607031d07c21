package im.vector.matrix.android.api.session.crypto.keyshare

import im.vector.matrix.android.internal.crypto.IncomingRoomKeyRequest

/**
 * Told of the room keys that another, unverified, device of this user asks for: the user decides whether to share.
 */
interface GossipingRequestListener {

    /** A device asks for a room key; [IncomingRoomKeyRequest.share] shares it, [IncomingRoomKeyRequest.ignore] drops it. */
    fun onRoomKeyRequest(request: IncomingRoomKeyRequest)

    /** The device no longer needs the key of that earlier request. */
    fun onRoomKeyRequestCancellation(request: IncomingRoomKeyRequest)
}
