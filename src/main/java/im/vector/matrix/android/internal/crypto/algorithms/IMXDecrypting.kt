package im.vector.matrix.android.internal.crypto.algorithms

import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.crypto.IncomingRoomKeyRequest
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

    /**
     * Handles a key for this algorithm, received in an m.room_key or m.forwarded_room_key to-device event:
     * [roomKeyEvent] is that event once decrypted with olm (its clear event and the keys of the device that sent it).
     */
    fun onRoomKeyEvent(roomKeyEvent: MXEventDecryptionResult) {}

    /** Whether the key that [request] asks for is held here. */
    fun hasKeysForKeyRequest(request: IncomingRoomKeyRequest): Boolean = false

    /** Sends the key that [request] asks for to the requesting device. */
    fun shareKeysWithDevice(request: IncomingRoomKeyRequest) {}

    /** Asks the other devices for the key of [event], which could not be decrypted. */
    fun requestKeysForEvent(event: Event) {}
}
