package im.vector.riotx.features.notifications

/**
 * An event that the notification drawer may show.
 */
interface NotifiableEvent {
    val eventId: String
    val roomId: String?
    val timestamp: Long
    // Whether the notification makes a sound
    var noisy: Boolean
}

data class NotifiableMessageEvent(
        override val eventId: String,
        override val roomId: String,
        override val timestamp: Long,
        override var noisy: Boolean,
        val senderName: String?,
        val senderId: String?,
        val body: CharSequence,
        val roomName: String?,
        val roomIsDirect: Boolean = false,
        val senderAvatarPath: String? = null,
        val roomAvatarPath: String? = null
) : NotifiableEvent

/**
 * An event shown on its own: an invitation, a notice.
 */
data class SimpleNotifiableEvent(
        override val eventId: String,
        override val roomId: String?,
        override val timestamp: Long,
        override var noisy: Boolean,
        val type: String,
        val title: String,
        val description: CharSequence
) : NotifiableEvent
