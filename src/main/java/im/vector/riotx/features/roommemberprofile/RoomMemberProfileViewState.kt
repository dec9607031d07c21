/*
 * Holds what the member profile shows. The Async fields stay Uninitialized until
 * RoomMemberProfileViewModel sets them, and the controller treats anything but Success as absent.
 * The secondary constructor lets MvRx build the initial state from RoomMemberProfileArgs, copying
 * only userId and roomId.
 */
package im.vector.riotx.features.roommemberprofile

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo

data class RoomMemberProfileViewState(
        val userId: String,
        val roomId: String?,
        val userMatrixItem: Async<MatrixItem> = Uninitialized,
        val powerLevel: Int? = null,
        val isIgnored: Async<Boolean> = Uninitialized,
        val isRoomEncrypted: Boolean = false,
        // The profile's room exists and the member is neither in it nor invited
        val canInvite: Boolean = false,
        val devices: Async<List<CryptoDeviceInfo>> = Uninitialized
) : MvRxState {

    constructor(args: RoomMemberProfileArgs) : this(userId = args.userId, roomId = args.roomId)
}
