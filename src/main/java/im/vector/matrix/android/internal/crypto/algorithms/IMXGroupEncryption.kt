package im.vector.matrix.android.internal.crypto.algorithms

/**
 * An encryption that shares one session key with the devices of a room (megolm).
 */
internal interface IMXGroupEncryption {

    /**
     * Shares the key of [sessionId] again with a device of another user that asks for it, when it was shared with that
     * device in the first place.
     * @return true when the key was sent
     */
    suspend fun reshareKey(sessionId: String, userId: String, deviceId: String, senderKey: String): Boolean
}
