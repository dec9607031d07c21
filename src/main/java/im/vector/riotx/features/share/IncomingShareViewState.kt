package im.vector.riotx.features.share

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.room.model.RoomSummary

/**
 * The rooms that the share may go to (those last opened first), filtered by name.
 */
data class IncomingShareViewState(
        val filter: String = "",
        val roomSummaries: Async<List<RoomSummary>> = Uninitialized
) : MvRxState
