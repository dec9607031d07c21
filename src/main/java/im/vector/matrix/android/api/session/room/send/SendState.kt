package im.vector.matrix.android.api.session.room.send

/** Where an event stands on its way to the homeserver; events received by sync are SYNCED. */
enum class SendState {
    UNKNOWN,
    // the event has not been sent
    UNSENT,
    // the event is encrypting
    ENCRYPTING,
    // the event is currently sending
    SENDING,
    // the event has been sent
    SENT,
    // the event has been received from server
    SYNCED,
    // The event failed to be sent
    UNDELIVERED,
    // the event failed to be sent because some unknown devices have been found while encrypting it
    FAILED_UNKNOWN_DEVICES;

    fun isSending() = this == UNSENT || this == ENCRYPTING || this == SENDING

    fun hasFailed() = this == UNDELIVERED || this == FAILED_UNKNOWN_DEVICES
}
