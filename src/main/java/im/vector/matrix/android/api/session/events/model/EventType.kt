/*
 * Holds the Matrix protocol's event type strings as constants, grouped by how the events arrive:
 * ephemeral, account data, room state, timeline, key verification and to-device. Code compares
 * Event.type with them when reading and sets them when sending.
 */
package im.vector.matrix.android.api.session.events.model

/**
 * The event types that the library reads or sends.
 */
object EventType {
    // Ephemeral events
    const val TYPING = "m.typing"
    const val RECEIPT = "m.receipt"
    const val PRESENCE = "m.presence"

    // Account data events
    const val TAG = "m.tag"
    const val FULLY_READ = "m.fully_read"
    const val DIRECT = "m.direct"
    const val IGNORED_USER_LIST = "m.ignored_user_list"
    const val PUSH_RULES = "m.push_rules"

    // State events
    const val STATE_ROOM_CREATE = "m.room.create"
    const val STATE_ROOM_NAME = "m.room.name"
    const val STATE_ROOM_TOPIC = "m.room.topic"
    const val STATE_ROOM_AVATAR = "m.room.avatar"
    /**
     * The state key is the member's user id, and the content's membership reads as Membership.
     */
    const val STATE_ROOM_MEMBER = "m.room.member"
    const val STATE_ROOM_THIRD_PARTY_INVITE = "m.room.third_party_invite"
    const val STATE_ROOM_ALIASES = "m.room.aliases"
    const val STATE_ROOM_TOMBSTONE = "m.room.tombstone"
    const val STATE_ROOM_CANONICAL_ALIAS = "m.room.canonical_alias"
    const val STATE_ROOM_HISTORY_VISIBILITY = "m.room.history_visibility"
    const val STATE_ROOM_JOIN_RULES = "m.room.join_rules"
    const val STATE_ROOM_GUEST_ACCESS = "m.room.guest_access"
    /**
     * Its content reads as PowerLevelsContent.
     */
    const val STATE_ROOM_POWER_LEVELS = "m.room.power_levels"
    const val STATE_ROOM_ENCRYPTION = "m.room.encryption"

    // Timeline events
    const val MESSAGE = "m.room.message"
    /**
     * Its content is ciphertext, and decrypting it yields an event of another type.
     */
    const val ENCRYPTED = "m.room.encrypted"
    const val STICKER = "m.sticker"
    /**
     * Event.redacts names the event to take down.
     */
    const val REDACTION = "m.room.redaction"
    /**
     * The homeserver counts these under m.annotation, which reads as AggregatedAnnotation.
     */
    const val REACTION = "m.reaction"
    const val CALL_INVITE = "m.call.invite"
    const val CALL_CANDIDATES = "m.call.candidates"
    const val CALL_ANSWER = "m.call.answer"
    const val CALL_HANGUP = "m.call.hangup"

    // Key verification, to devices or in rooms
    const val KEY_VERIFICATION_REQUEST = "m.key.verification.request"
    /**
     * These types go either to devices or into rooms, depending on the verification transport.
     */
    const val KEY_VERIFICATION_READY = "m.key.verification.ready"
    const val KEY_VERIFICATION_START = "m.key.verification.start"
    const val KEY_VERIFICATION_ACCEPT = "m.key.verification.accept"
    const val KEY_VERIFICATION_KEY = "m.key.verification.key"
    const val KEY_VERIFICATION_MAC = "m.key.verification.mac"
    const val KEY_VERIFICATION_CANCEL = "m.key.verification.cancel"
    const val KEY_VERIFICATION_DONE = "m.key.verification.done"

    // To-device events
    const val ROOM_KEY = "m.room_key"
    const val FORWARDED_ROOM_KEY = "m.forwarded_room_key"
    const val ROOM_KEY_REQUEST = "m.room_key_request"
    const val SEND_SECRET = "m.secret.send"
    const val REQUEST_SECRET = "m.secret.request"
    /**
     * It carries nothing of its own, and sending it sets up an Olm session.
     */
    const val DUMMY = "m.dummy"
}
