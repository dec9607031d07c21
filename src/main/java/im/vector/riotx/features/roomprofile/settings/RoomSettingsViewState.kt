package im.vector.riotx.features.roomprofile.settings

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.features.roomprofile.RoomProfileArgs

/**
 * The room's settings, with the name and topic that the user typed and hasn't saved yet (null: unchanged).
 */
data class RoomSettingsViewState(
        val roomId: String,
        val roomSummary: Async<RoomSummary> = Uninitialized,
        val newName: String? = null,
        val newTopic: String? = null,
        val isLoading: Boolean = false
) : MvRxState {

    constructor(args: RoomProfileArgs) : this(roomId = args.roomId)
}
