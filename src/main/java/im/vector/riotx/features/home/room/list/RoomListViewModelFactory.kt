package im.vector.riotx.features.home.room.list

import im.vector.matrix.android.api.session.Session
import im.vector.riotx.features.home.HomeRoomListDataSource
import javax.inject.Inject
import javax.inject.Provider

/**
 * Makes the room lists' view models over the home screen's rooms, with the session current at that moment.
 */
class RoomListViewModelFactory @Inject constructor(private val session: Provider<Session>,
                                                   private val homeRoomListDataSource: Provider<HomeRoomListDataSource>)
    : RoomListViewModel.Factory {

    override fun create(initialState: RoomListViewState): RoomListViewModel {
        return RoomListViewModel(initialState, session.get(), homeRoomListDataSource.get())
    }
}
