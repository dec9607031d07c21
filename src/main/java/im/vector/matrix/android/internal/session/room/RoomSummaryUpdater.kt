/*
 * Rebuilds a room's RoomSummaryEntity from sync data and from the room's stored state, timeline
 * and read receipts. It writes into the caller's Realm and does not open or commit a transaction
 * itself. Display name and avatar resolution are left to RoomDisplayNameResolver and
 * RoomAvatarResolver. Two side effects can leave this class: a decryption request when the newest
 * preview is still encrypted, and an EventBus post with the member ids of encrypted rooms.
 */
package im.vector.matrix.android.internal.session.room

import com.zhuinden.monarchy.Monarchy
import dagger.Lazy
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.crypto.crosssigning.SessionToCryptoRoomMembersUpdate
import im.vector.matrix.android.internal.database.mapper.ContentMapper
import im.vector.matrix.android.internal.database.model.CurrentStateEventEntity
import im.vector.matrix.android.internal.database.model.ReadReceiptEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntity
import im.vector.matrix.android.internal.database.query.getOrCreate
import im.vector.matrix.android.internal.database.query.getOrNull
import im.vector.matrix.android.internal.database.query.latestEvent
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.session.room.membership.RoomDisplayNameResolver
import im.vector.matrix.android.internal.session.room.membership.RoomMemberHelper
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor
import im.vector.matrix.android.internal.session.sync.model.RoomSyncSummary
import im.vector.matrix.android.internal.session.sync.model.RoomSyncUnreadNotifications
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Computes a room's summary (name, avatar, topic, aliases, members, unread state, last message) from what the store
 * holds of the room, after each change to it.
 */
internal class RoomSummaryUpdater @Inject constructor(private val userId: String,
                                                      private val roomDisplayNameResolver: RoomDisplayNameResolver,
                                                      private val roomAvatarResolver: RoomAvatarResolver,
                                                      private val timelineEventDecryptor: Lazy<TimelineEventDecryptor>,
                                                      private val eventBus: EventBus,
                                                      private val monarchy: Monarchy) {

    companion object {
        // The events that the room list shows as the last message of a room
        val PREVIEWABLE_TYPES = listOf(
                EventType.MESSAGE,
                EventType.STATE_ROOM_NAME,
                EventType.STATE_ROOM_TOPIC,
                EventType.STATE_ROOM_MEMBER,
                EventType.STATE_ROOM_HISTORY_VISIBILITY,
                EventType.CALL_INVITE,
                EventType.CALL_HANGUP,
                EventType.CALL_ANSWER,
                EventType.ENCRYPTED,
                EventType.STATE_ROOM_ENCRYPTION,
                EventType.STATE_ROOM_THIRD_PARTY_INVITE,
                EventType.STICKER,
                EventType.STATE_ROOM_CREATE
        )
    }

    /**
     * The caller must call this inside a write transaction on realm, because getOrCreate and every
     * setter change managed objects. If only realm and roomId are passed, roomSummary is null, so
     * the member counts and member ids are recomputed from the store. The unread counters are also
     * reset to 0.
     */
    fun update(realm: Realm,
               roomId: String,
               membership: Membership? = null,
               roomSummary: RoomSyncSummary? = null,
               unreadNotifications: RoomSyncUnreadNotifications? = null,
               updateMembers: Boolean = false,
               inviterId: String? = null) {
        val roomSummaryEntity = RoomSummaryEntity.getOrCreate(realm, roomId)
        if (roomSummary != null) {
            // An empty heroes list from sync leaves the stored heroes as they are instead of
            // wiping them.
            if (roomSummary.heroes.isNotEmpty()) {
                roomSummaryEntity.heroes.clear()
                roomSummaryEntity.heroes.addAll(roomSummary.heroes)
            }
            // A null count from sync keeps the stored value. Only counts that are present
            // overwrite it.
            roomSummary.invitedMembersCount?.let { roomSummaryEntity.invitedMembersCount = it }
            roomSummary.joinedMembersCount?.let { roomSummaryEntity.joinedMembersCount = it }
        }
        // Unlike the fields above, these are always written. A call without unreadNotifications
        // resets both counters to 0, so callers must pass the counts whenever they have them.
        roomSummaryEntity.highlightCount = unreadNotifications?.highlightCount ?: 0
        roomSummaryEntity.notificationCount = unreadNotifications?.notificationCount ?: 0
        if (membership != null) {
            roomSummaryEntity.membership = membership
        }
        // The inviter is kept only while membership is INVITE. A null inviterId keeps the stored
        // one. For example, invite with "@a" stores "@a". A later update still at INVITE with no
        // inviter keeps "@a". A move to JOIN clears it to null.
        roomSummaryEntity.inviterId = if (roomSummaryEntity.membership == Membership.INVITE) inviterId ?: roomSummaryEntity.inviterId else null

        val latestPreviewableEvent = TimelineEventEntity.latestEvent(realm, roomId, PREVIEWABLE_TYPES)
        roomSummaryEntity.latestPreviewableEvent = latestPreviewableEvent
        // A positive server notification count settles the question by itself. Only when it is 0
        // does the read-receipt comparison decide.
        roomSummaryEntity.hasUnreadMessages = roomSummaryEntity.notificationCount > 0 || hasUnreadMessages(realm, roomId, latestPreviewableEvent)

        // A topic that is missing or not a string becomes null.
        roomSummaryEntity.topic = stateContent(realm, roomId, EventType.STATE_ROOM_TOPIC)?.get("topic") as? String
        val canonicalAlias = stateContent(realm, roomId, EventType.STATE_ROOM_CANONICAL_ALIAS)
        roomSummaryEntity.canonicalAlias = canonicalAlias?.get("alias") as? String
        // alt_aliases is read from the canonical alias event. A value that is not a list gives an
        // empty list, and entries that are not strings are dropped.
        val aliases = (canonicalAlias?.get("alt_aliases") as? List<*>).orEmpty().filterIsInstance<String>()
        roomSummaryEntity.aliases.clear()
        roomSummaryEntity.aliases.addAll(aliases)
        // The aliases are joined with a leading "|". For example, ["#a:x", "#b:y"] gives
        // "|#a:x|#b:y", and an empty list gives "|".
        roomSummaryEntity.flatAliases = aliases.joinToString(separator = "|", prefix = "|")

        val encryptionEvent = CurrentStateEventEntity.getOrNull(realm, roomId, type = EventType.STATE_ROOM_ENCRYPTION, stateKey = "")?.root
        // The room counts as encrypted whenever a current encryption state event is stored. Its
        // timestamp is kept alongside.
        roomSummaryEntity.isEncrypted = encryptionEvent != null
        roomSummaryEntity.encryptionEventTs = encryptionEvent?.originServerTs

        // If the newest preview is encrypted and has no stored decryption result, it is queued for
        // decryption. Lazy.get() creates the decryptor on first use only.
        if (latestPreviewableEvent?.root?.type == EventType.ENCRYPTED && latestPreviewableEvent.root?.decryptionResultJson == null) {
            timelineEventDecryptor.get().requestDecryption(TimelineEventDecryptor.DecryptionRequest(latestPreviewableEvent.eventId, ""))
        }

        // Members are recounted when the caller asks, or when there is no sync summary. Counts the
        // server did send take precedence, and only the missing ones are filled from the store.
        // With roomSummary null, both counts are always recomputed.
        if (updateMembers || roomSummary == null) {
            val roomMembers = RoomMemberHelper(realm, roomId)
            if (roomSummary?.joinedMembersCount == null) {
                roomSummaryEntity.joinedMembersCount = roomMembers.getNumberOfJoinedMembers()
            }
            if (roomSummary?.invitedMembersCount == null) {
                roomSummaryEntity.invitedMembersCount = roomMembers.getNumberOfInvitedMembers()
            }
            roomSummaryEntity.otherMemberIds.clear()
            // The other member ids are replaced outright with the active members other than the
            // session user, so members who have left drop out.
            roomSummaryEntity.otherMemberIds.addAll(roomMembers.getActiveRoomMemberIds(userId))
            if (roomSummaryEntity.isEncrypted) {
                // Only encrypted rooms announce their member ids on the EventBus, as a
                // SessionToCryptoRoomMembersUpdate carrying a copied list.
                eventBus.post(SessionToCryptoRoomMembersUpdate(roomId, roomSummaryEntity.otherMemberIds.toList()))
            }
        }
        // The resolver's result passes through toString(), so whatever CharSequence it returns is
        // stored as a plain String.
        roomSummaryEntity.displayName = roomDisplayNameResolver.resolve(realm, roomId).toString()
        // This can be null, for example in a room of three or more members with no avatar event.
        roomSummaryEntity.avatarUrl = roomAvatarResolver.resolve(realm, roomId)
    }

    private fun stateContent(realm: Realm, roomId: String, type: String): Map<String, Any>? {
        // Reads the current state event of the given type with an empty state key, and maps its
        // JSON content to a map through ContentMapper.
        return ContentMapper.map(CurrentStateEventEntity.getOrNull(realm, roomId, type = type, stateKey = "")?.root?.content)
    }

    /** Whether the room has events from others after the user's read receipt. */
    private fun hasUnreadMessages(realm: Realm, roomId: String, latestEvent: TimelineEventEntity?): Boolean {
        // A room with no previewable event has nothing unread.
        latestEvent ?: return false
        // If the newest previewable event was sent by the user, the room counts as read, whatever
        // the receipt says.
        if (latestEvent.root?.sender == userId) {
            return false
        }
        // With no read receipt from the user in this room, the room counts as unread.
        val readEventId = ReadReceiptEntity.where(realm, roomId, userId).findFirst()?.eventId ?: return true
        // A receipt that points at an event not stored in this room also counts as unread.
        val readEvent = TimelineEventEntity.where(realm, roomId, readEventId).findFirst() ?: return true
        // Events are compared by timeline position. For example, a receipt at displayIndex 40 and
        // a latest event at 42 give true, while equal indexes give false.
        return readEvent.displayIndex < latestEvent.displayIndex
    }
}
