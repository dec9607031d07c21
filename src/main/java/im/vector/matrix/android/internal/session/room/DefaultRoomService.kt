/*
 * Serves the session-wide room calls in two ways. Actions such as creating, joining, marking read,
 * updating breadcrumbs and resolving an alias become tasks run on the TaskExecutor and return a
 * Cancelable. Reads of room summaries go straight to the Realm store, either live through Monarchy
 * or once through a Realm instance opened for the call. Room objects come from RoomGetter, and
 * every summary read maps entities to RoomSummary with RoomSummaryMapper.
 */
package im.vector.matrix.android.internal.session.room

import androidx.lifecycle.LiveData
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.Room
import im.vector.matrix.android.api.session.room.RoomService
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.database.mapper.RoomSummaryMapper
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntityFields
import im.vector.matrix.android.internal.database.query.findByAlias
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.session.room.alias.GetRoomIdByAliasTask
import im.vector.matrix.android.internal.session.room.create.CreateRoomTask
import im.vector.matrix.android.internal.session.room.membership.joining.JoinRoomTask
import im.vector.matrix.android.internal.session.room.read.MarkAllRoomsReadTask
import im.vector.matrix.android.internal.session.user.accountdata.UpdateBreadcrumbsTask
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import io.realm.Realm
import io.realm.Sort
import javax.inject.Inject

internal class DefaultRoomService @Inject constructor(private val monarchy: Monarchy,
                                                      private val roomSummaryMapper: RoomSummaryMapper,
                                                      private val createRoomTask: CreateRoomTask,
                                                      private val joinRoomTask: JoinRoomTask,
                                                      private val markAllRoomsReadTask: MarkAllRoomsReadTask,
                                                      private val updateBreadcrumbsTask: UpdateBreadcrumbsTask,
                                                      private val roomIdByAliasTask: GetRoomIdByAliasTask,
                                                      private val roomGetter: RoomGetter,
                                                      private val taskExecutor: TaskExecutor) : RoomService {

    /**
     * The callback receives a String once the task succeeds.
     */
    override fun createRoom(createRoomParams: CreateRoomParams, callback: MatrixCallback<String>): Cancelable {
        return createRoomTask
                .configureWith(createRoomParams) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * viaServers goes into the Params with the id or alias and the reason.
     */
    override fun joinRoom(roomIdOrAlias: String, reason: String?, viaServers: List<String>, callback: MatrixCallback<Unit>): Cancelable {
        return joinRoomTask
                .configureWith(JoinRoomTask.Params(roomIdOrAlias, reason, viaServers)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * RoomGetter decides how rooms are found; this returns null when it has none for that id.
     */
    override fun getRoom(roomId: String): Room? {
        return roomGetter.getRoom(roomId)
    }

    override fun getExistingDirectRoomWithUser(otherUserId: String): Room? {
        return roomGetter.getDirectRoomWith(otherUserId)
    }

    /**
     * Runs on the caller's thread with its own Realm, which use closes when the block ends. An
     * argument starting with '!' is looked up as a room id and anything else as an alias. For
     * example, '!abc:server' is found by id and '#room:server' by alias; null when nothing
     * matches.
     */
    override fun getRoomSummary(roomIdOrAlias: String): RoomSummary? {
        return Realm.getInstance(monarchy.realmConfiguration).use { realm ->
            val entity = if (roomIdOrAlias.startsWith("!")) {
                RoomSummaryEntity.where(realm, roomIdOrAlias).findFirst()
            } else {
                RoomSummaryEntity.findByAlias(realm, roomIdOrAlias)
            }
            // The entity is mapped inside use because a Realm object can no longer be read once
            // its Realm is closed.
            entity?.let { roomSummaryMapper.map(it) }
        }
    }

    /**
     * Keeps summaries whose stored membership string equals the name of one of the given
     * Membership values, and drops those with an empty display name. The list updates on every
     * store change.
     */
    override fun getRoomSummariesLive(memberships: List<Membership>): LiveData<List<RoomSummary>> {
        return monarchy.findAllMappedWithChanges(
                { realm ->
                    RoomSummaryEntity.where(realm)
                            .isNotEmpty(RoomSummaryEntityFields.DISPLAY_NAME)
                            .`in`(RoomSummaryEntityFields.MEMBERSHIP_STR, memberships.map { it.name }.toTypedArray())
                },
                { roomSummaryMapper.map(it) }
        )
    }

    /**
     * Only summaries whose breadcrumbs index is above RoomSummary.NOT_IN_BREADCRUMBS are kept,
     * sorted ascending by that index, so the list follows the stored breadcrumb order.
     */
    override fun getBreadcrumbsLive(): LiveData<List<RoomSummary>> {
        return monarchy.findAllMappedWithChanges(
                { realm ->
                    RoomSummaryEntity.where(realm)
                            .greaterThan(RoomSummaryEntityFields.BREADCRUMBS_INDEX, RoomSummary.NOT_IN_BREADCRUMBS)
                            .sort(RoomSummaryEntityFields.BREADCRUMBS_INDEX, Sort.ASCENDING)
                },
                { roomSummaryMapper.map(it) }
        )
    }

    /**
     * No callback is configured, so the caller gets only the Cancelable and no result.
     */
    override fun onRoomDisplayed(roomId: String): Cancelable {
        return updateBreadcrumbsTask
                .configureWith(UpdateBreadcrumbsTask.Params(roomId))
                .executeBy(taskExecutor)
    }

    /**
     * All the given room ids go to a single task run, and the one callback reports for the whole
     * call.
     */
    override fun markAllAsRead(roomIds: List<String>, callback: MatrixCallback<Unit>): Cancelable {
        return markAllRoomsReadTask
                .configureWith(MarkAllRoomsReadTask.Params(roomIds)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * searchOnServer is passed to the task. The callback's String is nullable, so callers must
     * handle a null id.
     */
    override fun getRoomIdByAlias(roomAlias: String, searchOnServer: Boolean, callback: MatrixCallback<String?>): Cancelable {
        return roomIdByAliasTask
                .configureWith(GetRoomIdByAliasTask.Params(roomAlias, searchOnServer)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }
}
