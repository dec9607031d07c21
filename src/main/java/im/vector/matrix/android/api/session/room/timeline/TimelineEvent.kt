package im.vector.matrix.android.api.session.room.timeline

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.model.EventAnnotationsSummary
import im.vector.matrix.android.api.session.room.model.ReadReceipt
import im.vector.matrix.android.api.session.room.send.SendState

/**
 * An event of a room timeline, with what was known of its sender when it was sent, its read receipts and read marker.
 */
data class TimelineEvent(
        val root: Event,
        val localId: Long,
        val eventId: String,
        val displayIndex: Int,
        val senderName: String?,
        val isUniqueDisplayName: Boolean,
        val senderAvatar: String?,
        val readReceipts: List<ReadReceipt> = emptyList(),
        /** True on the event that the user's fully-read marker stands on. */
        val hasReadMarker: Boolean = false,
        /** Its reactions and edits, as the room's events aggregate them. */
        val annotations: EventAnnotationsSummary? = null,
        /** Where the event stands on its way to the homeserver. */
        val sendState: SendState = SendState.UNKNOWN,
        /** Why the session could not decrypt the event, if it could not. */
        val decryptionErrorCode: String? = null
) {

    /** The sender's display name, or their user id when no name is known. */
    fun getDisambiguatedDisplayName(): String = when {
        senderName.isNullOrBlank() -> root.senderId ?: ""
        isUniqueDisplayName -> senderName
        else -> "$senderName (${root.senderId})"
    }
}
