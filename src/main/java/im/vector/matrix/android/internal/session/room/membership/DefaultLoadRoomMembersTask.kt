/*
 * Loads a room's full member list from the server and writes it into the store, at most once per
 * room. execute returns early when the room's areAllMembersLoaded flag is set. Otherwise it sends
 * one request carrying the last sync token and the lowercase leave membership name. Then, in a
 * single transaction, it points each member's current state at its event, updates the summaries
 * through RoomMemberEventHandler, sets the flag and refreshes the room summary.
 */
package im.vector.matrix.android.internal.session.room.membership

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.send.SendState
import im.vector.matrix.android.internal.database.mapper.toEntity
import im.vector.matrix.android.internal.database.model.CurrentStateEventEntity
import im.vector.matrix.android.internal.database.model.EventEntity
import im.vector.matrix.android.internal.database.model.RoomEntity
import im.vector.matrix.android.internal.database.query.getOrCreate
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater
import im.vector.matrix.android.internal.session.sync.SyncTokenStore
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal class DefaultLoadRoomMembersTask @Inject constructor(private val roomAPI: RoomAPI,
                                                              private val monarchy: Monarchy,
                                                              private val syncTokenStore: SyncTokenStore,
                                                              private val roomSummaryUpdater: RoomSummaryUpdater,
                                                              private val roomMemberEventHandler: RoomMemberEventHandler,
                                                              private val eventBus: EventBus
) : LoadRoomMembersTask {

    override suspend fun execute(params: LoadRoomMembersTask.Params) {
        if (areAllMembersAlreadyLoaded(params.roomId)) {
            return
        }
        val lastToken = syncTokenStore.getLastToken()
        // If the request fails, nothing has been written yet, so the flag stays unset.
        val response = executeRequest<RoomMembersResponse>(eventBus) {
            apiCall = roomAPI.getMembers(params.roomId, lastToken, null, Membership.LEAVE.name.lowercase())
        }
        monarchy.runTransactionSync { realm ->
            // We ignore all the already known members
            val roomEntity = RoomEntity.getOrCreate(realm, params.roomId)
            for (roomMemberEvent in response.roomMemberEvents) {
                // Events without a state key or an event id are skipped, because the current-state
                // row needs both.
                val stateKey = roomMemberEvent.stateKey ?: continue
                val memberEventId = roomMemberEvent.eventId ?: continue
                // An event already in the store is reused instead of being copied again. A new
                // event is stored as SYNCED, stamped with the current time.
                val eventEntity = EventEntity.where(realm, memberEventId).findFirst()
                        ?: realm.copyToRealm(roomMemberEvent.toEntity(params.roomId, SendState.SYNCED, System.currentTimeMillis()))
                // This points the room's current state for this type and user at the event,
                // replacing any earlier pointer.
                CurrentStateEventEntity.getOrCreate(realm, params.roomId, stateKey, roomMemberEvent.type).apply {
                    eventId = eventEntity.eventId
                    root = eventEntity
                }
                roomMemberEventHandler.handle(realm, params.roomId, roomMemberEvent)
            }
            // The flag is set only after every event has been handled and inside the same
            // transaction, so it is committed together with the members.
            roomEntity.areAllMembersLoaded = true
            roomSummaryUpdater.update(realm, params.roomId, updateMembers = true)
        }
    }

    private fun areAllMembersAlreadyLoaded(roomId: String): Boolean {
        // Opens its own Realm instance and closes it after the read. A room that is missing from
        // the store counts as not loaded.
        return Realm.getInstance(monarchy.realmConfiguration).use {
            RoomEntity.where(it, roomId).findFirst()?.areAllMembersLoaded == true
        }
    }
}
