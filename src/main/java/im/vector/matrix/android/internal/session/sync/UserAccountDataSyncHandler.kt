/*
 * Writes the account data of a sync inside the caller's Realm transaction and, separately, uploads
 * direct chats learned from invites. handle stores each event's raw content by type, then lets
 * m.direct rewrite the direct flags of room summaries and lets the ignored-user list replace the
 * stored one. synchronizeWithServerIfNeeded runs after that transaction, adding rooms to the local
 * direct map and uploading the map only when something was added.
 */
package im.vector.matrix.android.internal.session.sync

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.accountdata.UserAccountDataTypes
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.RoomMemberContent
import im.vector.matrix.android.internal.database.mapper.ContentMapper
import im.vector.matrix.android.internal.database.model.IgnoredUserEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntityFields
import im.vector.matrix.android.internal.database.model.UserAccountDataEntity
import im.vector.matrix.android.internal.database.model.UserAccountDataEntityFields
import im.vector.matrix.android.internal.session.sync.model.InvitedRoomSync
import im.vector.matrix.android.internal.session.sync.model.accountdata.UserAccountDataSync
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper
import im.vector.matrix.android.internal.session.user.accountdata.UpdateUserAccountDataTask
import io.realm.Realm
import io.realm.kotlin.where
import javax.inject.Inject

/**
 * Writes the user's global account data into the store: each event as it came, the direct chats (m.direct) on the
 * room summaries, the ignored users.
 */
internal class UserAccountDataSyncHandler @Inject constructor(private val monarchy: Monarchy,
                                                              private val userId: String,
                                                              private val directChatsHelper: DirectChatsHelper,
                                                              private val updateUserAccountDataTask: UpdateUserAccountDataTask) {

    fun handle(realm: Realm, accountData: UserAccountDataSync?) {
        // A null section or list does nothing; events of every type are stored, and two types get
        // extra handling.
        accountData?.list?.forEach { event ->
            // The type's row is kept and its content set, so that a read on another thread always finds the type
            val entity = realm.where<UserAccountDataEntity>().equalTo(UserAccountDataEntityFields.TYPE, event.type).findFirst()
            entity?.contentStr = ContentMapper.map(event.content)
            // A row is inserted only when none of that type exists, so a later event of the same
            // type updates the row instead of duplicating it.
            entity ?: realm.insert(UserAccountDataEntity(event.type, ContentMapper.map(event.content)))
            when (event.type) {
                // A missing content becomes an empty map, which clears every direct flag.
                UserAccountDataTypes.TYPE_DIRECT_MESSAGES -> handleDirectChatRooms(realm, event.content.orEmpty())
                // Here an empty content has no ignored_users key, so the stored list is left as it
                // is.
                UserAccountDataTypes.TYPE_IGNORED_USER_LIST -> handleIgnoredUsers(realm, event.content.orEmpty())
            }
        }
    }

    private fun handleDirectChatRooms(realm: Realm, content: Map<String, Any>) {
        // Maps each room id to the other user; a room listed under two users keeps the one met
        // last.
        val directRoomIds = HashMap<String, String>()
        content.forEach { (otherUserId, roomIds) ->
            (roomIds as? List<*>).orEmpty().filterIsInstance<String>().forEach { directRoomIds[it] = otherUserId }
        }
        // For example, content {"@a": ["!r1"]} with !r1 and !r2 stored as direct clears !r2 here
        // and then sets !r1 to @a below.
        realm.where<RoomSummaryEntity>().equalTo(RoomSummaryEntityFields.IS_DIRECT, true).findAll().forEach {
            if (it.roomId !in directRoomIds) {
                it.isDirect = false
                it.directUserId = null
            }
        }
        // Listed rooms that have no summary in the store are skipped, not created.
        directRoomIds.forEach { (roomId, otherUserId) ->
            realm.where<RoomSummaryEntity>().equalTo(RoomSummaryEntityFields.ROOM_ID, roomId).findFirst()?.apply {
                isDirect = true
                directUserId = otherUserId
            }
        }
    }

    private fun handleIgnoredUsers(realm: Realm, content: Map<String, Any>) {
        // When ignored_users is missing or is not an object, the method returns and the stored
        // list is kept.
        val userIds = (content["ignored_users"] as? Map<*, *>)?.keys?.filterIsInstance<String>() ?: return
        // Deleting before reinserting makes the stored set match the event exactly.
        realm.where<IgnoredUserEntity>().findAll().deleteAllFromRealm()
        userIds.forEach { realm.insert(IgnoredUserEntity(it)) }
    }

    /**
     * An invite that says it is direct makes the room a direct chat with the inviter: added to m.direct on the
     * homeserver, which sends it back by sync.
     */
    suspend fun synchronizeWithServerIfNeeded(invites: Map<String, InvitedRoomSync>) {
        if (invites.isEmpty()) {
            return
        }
        // The local map is changed in place and sent whole when anything was added.
        val directChats = directChatsHelper.getLocalUserAccount()
        var hasUpdate = false
        invites.forEach { (roomId, invitedRoomSync) ->
            val myMemberEvent = invitedRoomSync.inviteState?.events?.firstOrNull { it.stateKey == userId && it.type == EventType.STATE_ROOM_MEMBER }
            val inviterId = myMemberEvent?.senderId ?: return@forEach
            // Only an isDirect of true counts; false, null or unparsable content leaves the room
            // out.
            if (myMemberEvent.content.toModel<RoomMemberContent>()?.isDirect == true) {
                val roomIds = directChats.getOrPut(inviterId) { mutableListOf() }
                // A room already listed under the inviter is not added again, so the same invite
                // seen on later syncs causes no upload.
                if (roomId !in roomIds) {
                    roomIds.add(roomId)
                    hasUpdate = true
                }
            }
        }
        if (hasUpdate) {
            updateUserAccountDataTask.execute(UpdateUserAccountDataTask.DirectChatParams(directMessages = directChats))
        }
    }
}
