/*
 * Serves the room directory by turning each call into a task run on the TaskExecutor. The
 * arguments become the task's Params, the caller's callback receives the result, and the
 * Cancelable from executeBy is returned so the caller can stop the work. It covers listing public
 * rooms, joining a room and fetching third-party protocols. None of the methods here block or read
 * the store themselves.
 */
package im.vector.matrix.android.internal.session.room

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.RoomDirectoryService
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsResponse
import im.vector.matrix.android.api.session.room.model.thirdparty.ThirdPartyProtocol
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.session.room.directory.GetPublicRoomTask
import im.vector.matrix.android.internal.session.room.directory.GetThirdPartyProtocolsTask
import im.vector.matrix.android.internal.session.room.membership.joining.JoinRoomTask
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import javax.inject.Inject

internal class DefaultRoomDirectoryService @Inject constructor(private val getPublicRoomTask: GetPublicRoomTask,
                                                               private val joinRoomTask: JoinRoomTask,
                                                               private val getThirdPartyProtocolsTask: GetThirdPartyProtocolsTask,
                                                               private val taskExecutor: TaskExecutor) : RoomDirectoryService {

    /**
     * server may be null and is passed on unchanged in the Params, together with the search
     * parameters.
     */
    override fun getPublicRooms(server: String?,
                                publicRoomsParams: PublicRoomsParams,
                                callback: MatrixCallback<PublicRoomsResponse>): Cancelable {
        return getPublicRoomTask
                .configureWith(GetPublicRoomTask.Params(server, publicRoomsParams)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * Unlike DefaultRoomService.joinRoom, this passes no via servers, so that field of
     * JoinRoomTask.Params keeps its default.
     */
    override fun joinRoom(roomIdOrAlias: String, reason: String?, callback: MatrixCallback<Unit>): Cancelable {
        return joinRoomTask
                .configureWith(JoinRoomTask.Params(roomIdOrAlias, reason)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * The task takes no Params, so configureWith receives only the block that sets the callback.
     * The map in the result is keyed by string.
     */
    override fun getThirdPartyProtocol(callback: MatrixCallback<Map<String, ThirdPartyProtocol>>): Cancelable {
        return getThirdPartyProtocolsTask
                .configureWith {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }
}
