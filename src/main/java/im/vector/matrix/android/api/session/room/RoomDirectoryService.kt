package im.vector.matrix.android.api.session.room

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsParams
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoomsResponse
import im.vector.matrix.android.api.session.room.model.thirdparty.ThirdPartyProtocol
import im.vector.matrix.android.api.util.Cancelable

/**
 * The homeserver's room directory.
 */
interface RoomDirectoryService {

    /**
     * A page of the public rooms of [server] (null: the user's homeserver).
     */
    fun getPublicRooms(server: String?,
                       publicRoomsParams: PublicRoomsParams,
                       callback: MatrixCallback<PublicRoomsResponse>): Cancelable

    /**
     * Joins a room found in the directory.
     */
    fun joinRoom(roomIdOrAlias: String,
                 reason: String? = null,
                 callback: MatrixCallback<Unit>): Cancelable

    /**
     * The third-party networks that the homeserver bridges.
     */
    fun getThirdPartyProtocol(callback: MatrixCallback<Map<String, ThirdPartyProtocol>>): Cancelable
}
