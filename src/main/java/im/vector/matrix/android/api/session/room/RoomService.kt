package im.vector.matrix.android.api.session.room

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.util.Cancelable

/**
 * The rooms of the session.
 */
interface RoomService {

    /**
     * Creates a room; the callback gets its id.
     */
    fun createRoom(createRoomParams: CreateRoomParams, callback: MatrixCallback<String>): Cancelable

    /**
     * Joins a room by its id or alias.
     */
    fun joinRoom(roomIdOrAlias: String, reason: String? = null, viaServers: List<String> = emptyList(), callback: MatrixCallback<Unit>): Cancelable

    /**
     * The room of this id, if the session knows it.
     */
    fun getRoom(roomId: String): Room?

    /**
     * The summary of the room of this id, if the session knows it.
     */
    fun getRoomSummary(roomIdOrAlias: String): RoomSummary?

    /**
     * The summaries of the rooms of which the user's membership is one of [memberships], kept up to date.
     */
    fun getRoomSummariesLive(memberships: List<Membership> = Membership.activeMemberships()): LiveData<List<RoomSummary>>

    /**
     * The rooms that the user opened last, the latest first, kept up to date.
     */
    fun getBreadcrumbsLive(): LiveData<List<RoomSummary>>

    /**
     * Records that the user opened a room, for the breadcrumbs.
     */
    fun onRoomDisplayed(roomId: String): Cancelable

    /**
     * Marks everything in these rooms as read.
     */
    fun markAllAsRead(roomIds: List<String>, callback: MatrixCallback<Unit>): Cancelable

    /**
     * The id of the room that an alias names, if any.
     */
    fun getRoomIdByAlias(roomAlias: String, searchOnServer: Boolean, callback: MatrixCallback<String?>): Cancelable

    /**
     * The id of a direct chat of the user with [otherUserId], if there is one.
     */
    fun getExistingDirectRoomWithUser(otherUserId: String): Room?
}
