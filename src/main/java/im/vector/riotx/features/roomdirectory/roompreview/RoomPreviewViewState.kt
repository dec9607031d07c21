package im.vector.riotx.features.roomdirectory.roompreview

import com.airbnb.mvrx.MvRxState
import im.vector.riotx.features.roomdirectory.JoinState

/**
 * The room previewed, and where the user stands with it.
 */
data class RoomPreviewViewState(
        val roomId: String = "",
        val roomJoinState: JoinState = JoinState.NOT_JOINED,
        // the error of the last join, if it failed
        val lastError: Throwable? = null
) : MvRxState {

    constructor(args: RoomPreviewData) : this(roomId = args.roomId)
}
