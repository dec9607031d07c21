package im.vector.riotx.features.home

import com.airbnb.mvrx.MvRxState
import im.vector.matrix.android.api.session.sync.SyncState
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.features.home.room.list.RoomListDisplayMode

data class HomeDetailViewState(
        val groupMatrixItem: MatrixItem? = null,
        val title: String = "",
        val displayMode: RoomListDisplayMode = RoomListDisplayMode.HOME,
        val notificationCountCatchup: Int = 0,
        val notificationHighlightCatchup: Boolean = false,
        val notificationCountPeople: Int = 0,
        val notificationHighlightPeople: Boolean = false,
        val notificationCountRooms: Int = 0,
        val notificationHighlightRooms: Boolean = false,
        val syncState: SyncState = SyncState.Idle
) : MvRxState
