/*
 * handle goes through the joined, then invited, then left rooms, each inside a progress subtask.
 * For every room it sets the RoomEntity membership and stores state through handleStateEvent. That
 * method keeps CurrentStateEventEntity and member data in step and informs the crypto service.
 * Each room then ends with a RoomSummaryUpdater call. Joined and left rooms also append timeline
 * events through handleTimelineEvents. All writes go to the Realm given by the caller.
 */
package im.vector.matrix.android.internal.session.sync

import im.vector.matrix.android.R
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomMemberContent
import im.vector.matrix.android.api.session.room.model.tag.RoomTagContent
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.crypto.DefaultCryptoService
import im.vector.matrix.android.internal.database.helper.addTimelineEvent
import im.vector.matrix.android.internal.database.mapper.ContentMapper
import im.vector.matrix.android.internal.database.mapper.toEntity
import im.vector.matrix.android.internal.database.model.ChunkEntity
import im.vector.matrix.android.internal.database.model.CurrentStateEventEntity
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.model.RoomEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.TimelineEventEntityFields
import im.vector.matrix.android.internal.database.query.create
import im.vector.matrix.android.internal.database.query.findLastForwardChunkOfRoom
import im.vector.matrix.android.internal.database.query.getOrCreate
import im.vector.matrix.android.internal.database.query.getOrNull
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.session.DefaultInitialSyncProgressService
import im.vector.matrix.android.internal.session.reportSubtask
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater
import im.vector.matrix.android.internal.session.room.membership.RoomMemberEventHandler
import im.vector.matrix.android.internal.session.room.read.FullyReadContent
import im.vector.matrix.android.internal.session.sync.model.InvitedRoomSync
import im.vector.matrix.android.internal.session.sync.model.RoomSync
import im.vector.matrix.android.internal.session.sync.model.RoomSyncAccountData
import im.vector.matrix.android.internal.session.sync.model.RoomSyncEphemeral
import im.vector.matrix.android.internal.session.sync.model.RoomsSyncResponse
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Writes the rooms of a /sync response into the store: for each joined, invited or left room its state, its timeline
 * (in the room's live chunk), its typing users and read receipts, its tags and fully-read marker, and its summary.
 */
internal class RoomSyncHandler @Inject constructor(private val readReceiptHandler: ReadReceiptHandler,
                                                   private val roomSummaryUpdater: RoomSummaryUpdater,
                                                   private val roomTagHandler: RoomTagHandler,
                                                   private val roomFullyReadHandler: RoomFullyReadHandler,
                                                   private val cryptoService: DefaultCryptoService,
                                                   private val roomMemberEventHandler: RoomMemberEventHandler,
                                                   private val userId: String,
                                                   private val eventBus: EventBus) {

    /**
     * One case per section of the rooms response, each holding that section's map from room id to
     * sync data.
     */
    sealed class HandlingStrategy {
        data class JOINED(val data: Map<String, RoomSync>) : HandlingStrategy()
        data class INVITED(val data: Map<String, InvitedRoomSync>) : HandlingStrategy()
        data class LEFT(val data: Map<String, RoomSync>) : HandlingStrategy()
    }

    /**
     * The three subtasks weigh 0.6, 0.1 and 0.3 of the reporter's current task, 1.0 in total.
     */
    fun handle(realm: Realm, roomsSyncResponse: RoomsSyncResponse, isInitialSync: Boolean, reporter: DefaultInitialSyncProgressService? = null) {
        handleRoomSync(realm, HandlingStrategy.JOINED(roomsSyncResponse.join), isInitialSync, reporter)
        handleRoomSync(realm, HandlingStrategy.INVITED(roomsSyncResponse.invite), isInitialSync, reporter)
        handleRoomSync(realm, HandlingStrategy.LEFT(roomsSyncResponse.leave), isInitialSync, reporter)
    }

    /**
     * Each branch reports rooms done against the section size as the subtask total. With a null
     * reporter, the rooms are still handled.
     */
    private fun handleRoomSync(realm: Realm, handlingStrategy: HandlingStrategy, isInitialSync: Boolean, reporter: DefaultInitialSyncProgressService?) {
        when (handlingStrategy) {
            is HandlingStrategy.JOINED  ->
                reportSubtask(reporter, R.string.initial_sync_start_importing_account_joined_rooms, handlingStrategy.data.size, 0.6f) {
                    // After the first of 10 joined rooms it reports 1 of 10, and after the last 10
                    // of 10.
                    handlingStrategy.data.entries.forEachIndexed { index, it ->
                        handleJoinedRoom(realm, it.key, it.value, isInitialSync)
                        reporter?.reportProgress(index + 1)
                    }
                }
            is HandlingStrategy.INVITED ->
                reportSubtask(reporter, R.string.initial_sync_start_importing_account_invited_rooms, handlingStrategy.data.size, 0.1f) {
                    handlingStrategy.data.entries.forEachIndexed { index, it ->
                        handleInvitedRoom(realm, it.key, it.value)
                        reporter?.reportProgress(index + 1)
                    }
                }
            is HandlingStrategy.LEFT    ->
                reportSubtask(reporter, R.string.initial_sync_start_importing_account_left_rooms, handlingStrategy.data.size, 0.3f) {
                    handlingStrategy.data.entries.forEachIndexed { index, it ->
                        handleLeftRoom(realm, it.key, it.value)
                        reporter?.reportProgress(index + 1)
                    }
                }
        }
    }

    /**
     * The room is marked joined before its events are handled.
     */
    private fun handleJoinedRoom(realm: Realm, roomId: String, roomSync: RoomSync, isInitialSync: Boolean) {
        val roomEntity = RoomEntity.getOrCreate(realm, roomId)
        roomEntity.membership = Membership.JOIN
        var hasRoomMember = false
        // The call sits left of || so it runs for every event. Written the other way round,
        // short-circuiting would skip storing the remaining events once a member event had been
        // seen.
        roomSync.state?.events?.forEach { event ->
            hasRoomMember = handleStateEvent(realm, roomId, event) || hasRoomMember
        }
        // A missing or empty timeline adds nothing and leaves the chunks as they were, even when
        // limited is set.
        roomSync.timeline?.events?.takeIf { it.isNotEmpty() }?.let { events ->
            hasRoomMember = handleTimelineEvents(realm, roomEntity, events, roomSync.timeline.prevToken, roomSync.timeline.limited) || hasRoomMember
        }
        // Typing users and receipts first, then tags and the fully-read marker.
        roomSync.ephemeral?.let { handleEphemeral(realm, roomId, it) }
        roomSync.accountData?.let { handleRoomAccountDataEvents(realm, roomId, it) }
        // Members are refreshed only when a member state event arrived in this sync, in either
        // state or timeline.
        roomSummaryUpdater.update(realm, roomId, Membership.JOIN, roomSync.summary, roomSync.unreadNotifications, updateMembers = hasRoomMember)
    }

    private fun handleInvitedRoom(realm: Realm, roomId: String, roomSync: InvitedRoomSync) {
        val roomEntity = RoomEntity.getOrCreate(realm, roomId)
        // An invited room gets no timeline; only its invite state is stored as current state.
        roomEntity.membership = Membership.INVITE
        val events = roomSync.inviteState?.events.orEmpty()
        events.forEach { handleStateEvent(realm, roomId, it) }
        // The inviter is the sender of the last member event about the user's own id, and null
        // when there is none.
        val inviterId = events.lastOrNull { it.type == EventType.STATE_ROOM_MEMBER && it.stateKey == userId }?.senderId
        // Members are always refreshed for invites.
        roomSummaryUpdater.update(realm, roomId, Membership.INVITE, updateMembers = true, inviterId = inviterId)
    }

    /**
     * A left room's state and timeline are still stored like a joined room's, but member refresh
     * is always requested.
     */
    private fun handleLeftRoom(realm: Realm, roomId: String, roomSync: RoomSync) {
        val roomEntity = RoomEntity.getOrCreate(realm, roomId)
        // State and timeline are stored before the membership lookup below, so the lookup sees a
        // member event from this same sync.
        roomSync.state?.events?.forEach { handleStateEvent(realm, roomId, it) }
        roomSync.timeline?.events?.takeIf { it.isNotEmpty() }?.let { events ->
            handleTimelineEvents(realm, roomEntity, events, roomSync.timeline.prevToken, roomSync.timeline.limited)
        }
        val ownMembership = CurrentStateEventEntity.getOrNull(realm, roomId, type = EventType.STATE_ROOM_MEMBER, stateKey = userId)?.root
                ?.let { ContentMapper.map(it.content).toModel<RoomMemberContent>()?.membership }
        // A ban stays BAN. Any other own membership, or none, becomes LEAVE.
        val membership = if (ownMembership == Membership.BAN) Membership.BAN else Membership.LEAVE
        roomEntity.membership = membership
        roomSummaryUpdater.update(realm, roomId, membership, roomSync.summary, roomSync.unreadNotifications, updateMembers = true)
    }

    /** Stores a state event as the room's current state; true for a member event. */
    private fun handleStateEvent(realm: Realm, roomId: String, event: Event): Boolean {
        // An event that isn't stored is not passed to the crypto service and does not count as a
        // member event.
        val eventEntity = storeEvent(realm, roomId, event) ?: return false
        cryptoService.onStateEvent(roomId, event)
        return updateCurrentState(realm, roomId, event, eventEntity)
    }

    private fun storeEvent(realm: Realm, roomId: String, event: Event): EventEntity? {
        // An event with neither an id nor a state key is dropped.
        if (event.eventId == null && event.stateKey == null) {
            return null
        }
        // Stored as SYNCED and stamped with the local time.
        return realm.copyToRealm(event.toEntity(roomId, SendState.SYNCED, System.currentTimeMillis()))
    }

    private fun updateCurrentState(realm: Realm, roomId: String, event: Event, eventEntity: EventEntity): Boolean {
        // An event without a state key leaves the current state untouched.
        val stateKey = event.stateKey ?: return false
        // There is one row per room, state key and type; a later event replaces its eventId and
        // root.
        CurrentStateEventEntity.getOrCreate(realm, roomId, stateKey, event.type).apply {
            this.eventId = eventEntity.eventId
            this.root = eventEntity
        }
        // This method returns whatever the member handler returns for the event.
        return roomMemberEventHandler.handle(realm, roomId, event)
    }

    /**
     * Adds the events to the room's live chunk; a limited timeline (a gap before it) starts a new live chunk.
     * True when a member event came.
     */
    private fun handleTimelineEvents(realm: Realm, roomEntity: RoomEntity, events: List<Event>, prevToken: String?, isLimited: Boolean): Boolean {
        val roomId = roomEntity.roomId
        val lastChunk = ChunkEntity.findLastForwardChunkOfRoom(realm, roomId)
        // The live chunk is reused only when the timeline is not limited. Otherwise the old chunk
        // stops being the last forward one, and a new chunk created with prevToken is added to the
        // room as the live one. Example: limited with live chunk C1 sets C1.isLastForward to false
        // and makes C2 live.
        val chunkEntity = if (!isLimited && lastChunk != null) {
            lastChunk
        } else {
            lastChunk?.isLastForward = false
            ChunkEntity.create(realm, prevToken, null).also {
                it.isLastForward = true
                roomEntity.chunks.add(it)
            }
        }
        var hasRoomMember = false
        for (event in events) {
            val eventEntity = storeEvent(realm, roomId, event) ?: continue
            // Only timeline events that carry a state key update the current state.
            if (event.stateKey != null) {
                hasRoomMember = updateCurrentState(realm, roomId, event, eventEntity) || hasRoomMember
            }
            // Each event is added to the chunk and then given to the crypto service as a live
            // event, in the order received.
            chunkEntity.addTimelineEvent(realm, roomId, eventEntity)
            cryptoService.onLiveEvent(roomId, event)
            // The homeserver's copy of an event sent from this device replaces its local echo
            event.unsignedData?.transactionId?.let { localId ->
                roomEntity.sendingTimelineEvents.where().equalTo(TimelineEventEntityFields.EVENT_ID, localId).findAll().deleteAllFromRealm()
                // The stored local echo event is removed as well, found by the transaction id used
                // as its event id.
                EventEntity.where(realm, localId).findAll().deleteAllFromRealm()
            }
        }
        return hasRoomMember
    }

    private fun handleEphemeral(realm: Realm, roomId: String, ephemeral: RoomSyncEphemeral) {
        for (event in ephemeral.events) {
            // Ephemeral events other than receipts and typing are ignored.
            when (event.type) {
                EventType.RECEIPT -> {
                    // Content that is not a map becomes null, and the receipt handler then does
                    // nothing.
                    @Suppress("UNCHECKED_CAST")
                    readReceiptHandler.handle(realm, roomId, event.content as? ReadReceiptContent)
                }
                EventType.TYPING  -> {
                    // Ids that are not strings are dropped, and the user's own id is left out.
                    val typingIds = (event.content?.get("user_ids") as? List<*>).orEmpty().filterIsInstance<String>().filter { it != userId }
                    RoomSummaryEntity.getOrCreate(realm, roomId).typingUserIds.apply {
                        // The list is replaced, not merged. A user missing from the new event is
                        // no longer shown as typing, and an empty user_ids clears the list.
                        clear()
                        addAll(typingIds)
                    }
                }
            }
        }
    }

    private fun handleRoomAccountDataEvents(realm: Realm, roomId: String, accountData: RoomSyncAccountData) {
        for (event in accountData.events) {
            // Only tag and fully-read events are handled; any other room account data is ignored.
            when (event.type) {
                EventType.TAG        -> roomTagHandler.handle(realm, roomId, event.content.toModel<RoomTagContent>())
                EventType.FULLY_READ -> roomFullyReadHandler.handle(realm, roomId, event.content.toModel<FullyReadContent>())
            }
        }
    }
}
