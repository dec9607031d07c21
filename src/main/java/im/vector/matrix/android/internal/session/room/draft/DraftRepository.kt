/*
 * Keeps each room's drafts as a stack on its summary row, and every write runs in a synchronous
 * Realm transaction through Monarchy. saveDraft pushes a new top entry or replaces the current
 * one, deleteDraft pops it, and getDraftsLive exposes the whole stack as LiveData. The private
 * helper creates the summary and the drafts object on first use.
 */
package im.vector.matrix.android.internal.session.room.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.room.send.UserDraft
import im.vector.matrix.android.internal.database.mapper.DraftMapper
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.UserDraftsEntity
import im.vector.matrix.android.internal.database.model.UserDraftsEntityFields
import im.vector.matrix.android.internal.database.query.getOrCreate
import im.vector.matrix.android.internal.database.query.where
import io.realm.Realm
import javax.inject.Inject

/**
 * The drafts of each room, on its summary. Saving a new kind of draft (an edit or a reply after a message) keeps the
 * previous one under it, so that deleting the new draft brings the previous one back.
 */
internal class DraftRepository @Inject constructor(private val monarchy: Monarchy) {

    fun saveDraft(roomId: String, userDraft: UserDraft) {
        monarchy.runTransactionSync { realm ->
            val userDraftsEntity = getOrCreateUserDrafts(realm, roomId)
            val userDrafts = userDraftsEntity.userDrafts
            val newDraft = DraftMapper.map(userDraft)
            val last = userDrafts.lastOrNull()
            // Example: with a stack of [regular], saving an edit on event E gives [regular, edit
            // E]. Saving another edit on E replaces the top entry. An edit on event F would push a
            // third entry.
            when {
                last == null                                                   -> userDrafts.add(newDraft)
                // Same kind of draft on the same event: it replaces the current one
                last.draftMode == newDraft.draftMode && last.linkedEventId == newDraft.linkedEventId -> {
                    userDrafts[userDrafts.size - 1] = newDraft
                }
                else                                                           -> userDrafts.add(newDraft)
            }
        }
    }

    fun deleteDraft(roomId: String) {
        monarchy.runTransactionSync { realm ->
            val userDrafts = getOrCreateUserDrafts(realm, roomId).userDrafts
            if (userDrafts.isNotEmpty()) {
                // Only the top draft is removed. On an empty stack nothing is removed, although
                // the summary and the drafts object are still created.
                userDrafts.removeAt(userDrafts.size - 1)
            }
        }
    }

    fun getDraftsLive(roomId: String): LiveData<List<UserDraft>> {
        val liveData = monarchy.findAllMappedWithChanges(
                { realm -> UserDraftsEntity.whereRoom(realm, roomId) },
                { userDrafts -> userDrafts.userDrafts.map { DraftMapper.map(it) } }
        )
        // Only the first matching drafts object is used, and a room with none yields an empty list
        // instead of null.
        return Transformations.map(liveData) { it.firstOrNull().orEmpty() }
    }

    private fun getOrCreateUserDrafts(realm: Realm, roomId: String): UserDraftsEntity {
        val roomSummaryEntity = RoomSummaryEntity.getOrCreate(realm, roomId)
        // The drafts object is created and linked only when missing, so later calls reuse the same
        // one.
        return roomSummaryEntity.userDrafts
                ?: realm.createObject(UserDraftsEntity::class.java).also { roomSummaryEntity.userDrafts = it }
    }
}

/**
 * Matches drafts objects through the roomId of the summary they are linked from under
 * ROOM_SUMMARY_ENTITY.
 */
private fun UserDraftsEntity.Companion.whereRoom(realm: Realm, roomId: String) =
        realm.where(UserDraftsEntity::class.java).equalTo("${UserDraftsEntityFields.ROOM_SUMMARY_ENTITY}.roomId", roomId)
