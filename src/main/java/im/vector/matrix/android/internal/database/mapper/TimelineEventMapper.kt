/*
 * Turns a stored timeline event into the domain timeline event. It maps the root event, and
 * restores the decrypted type and content when a decryption result is stored. It attaches the
 * annotations and, unless told not to, read receipts built by the injected receipt mapper. The
 * room summary mapper calls this with receipts turned off.
 */
package im.vector.matrix.android.internal.database.mapper

import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.room.model.ReadReceipt
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.internal.crypto.MXEventDecryptionResult
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.di.MoshiProvider
import javax.inject.Inject

internal class TimelineEventMapper @Inject constructor(private val readReceiptsSummaryMapper: ReadReceiptsSummaryMapper) {

    /**
     * The root entity must be set: each of the three !! checks throws a NullPointerException on a
     * null root.
     */
    fun map(timelineEventEntity: TimelineEventEntity, buildReadReceipts: Boolean = true): TimelineEvent {
        // Receipts are sorted newest first by timestamp; for example, timestamps 100, 300 and 200
        // come out as 300, 200, 100.
        val readReceipts = if (buildReadReceipts) {
            readReceiptsSummaryMapper.map(timelineEventEntity.readReceipts)
                    .sortedByDescending { it.originServerTs }
        } else {
            emptyList<ReadReceipt>()
        }
        return TimelineEvent(
                root = timelineEventEntity.root!!.let { root -> root.asDomain().withClearContent(root.decryptionResultJson) },
                eventId = timelineEventEntity.eventId,
                localId = timelineEventEntity.localId,
                displayIndex = timelineEventEntity.displayIndex,
                senderName = timelineEventEntity.senderName,
                isUniqueDisplayName = timelineEventEntity.isUniqueDisplayName,
                senderAvatar = timelineEventEntity.senderAvatar,
                readReceipts = readReceipts,
                annotations = timelineEventEntity.annotations?.let { EventAnnotationsSummaryMapper.map(it) },
                sendState = timelineEventEntity.root!!.sendState,
                decryptionErrorCode = timelineEventEntity.root!!.decryptionErrorCode
        )
    }
}

/** An encrypted event that the decryptor decrypted shows its clear type and content. */
internal fun Event.withClearContent(decryptionResultJson: String?): Event {
    // With no stored decryption result, or a result that carries no clear event, the event is
    // returned as it is.
    val clearEvent = decryptionResultJson?.let { decryptionResultAdapter.fromJson(it) }?.clearEvent ?: return this
    // The type and content are replaced only when the clear event holds them with the expected
    // types, so a clear event without "content" keeps the original content.
    @Suppress("UNCHECKED_CAST")
    return copy(type = clearEvent["type"] as? String ?: type, content = clearEvent["content"] as? Content ?: content)
}

/**
 * A single Moshi adapter, built once when the file loads and shared by every call.
 */
private val decryptionResultAdapter = MoshiProvider.providesMoshi().adapter(MXEventDecryptionResult::class.java)
