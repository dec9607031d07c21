package im.vector.matrix.android.internal.crypto.algorithms

import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.crypto.MXEventDecryptionResult

/**
 * An algorithm that decrypts the events of a room.
 */
internal interface IMXDecrypting {

    /**
     * Decrypts [event].
     * @param timeline the timeline the event comes in, to spot replayed messages
     */
    @Throws(MXCryptoError::class)
    fun decryptEvent(event: Event, timeline: String): MXEventDecryptionResult

    /** Handles a key for this algorithm, received in an m.room_key to-device event (already decrypted). */
    fun onRoomKeyEvent(event: Event) {}
}
