package im.vector.riotx.features.home

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.extensions.asObservable
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.grouplist.SelectedGroupDataSource
import im.vector.riotx.features.home.room.list.RoomListDisplayMode
import im.vector.riotx.features.ui.UiStateRepository

sealed class HomeDetailAction : VectorViewModelAction {
    data class SwitchDisplayMode(val displayMode: RoomListDisplayMode) : HomeDetailAction()
}

sealed class HomeDetailViewEvents : VectorViewEvents

/**
 * The home screen's frame: the tab shown (kept for the next run), the unread counts of each tab, the
 * selected community and the sync state.
 */
class HomeDetailViewModel @AssistedInject constructor(@Assisted initialState: HomeDetailViewState,
                                                      private val session: Session,
                                                      private val uiStateRepository: UiStateRepository,
                                                      private val selectedGroupStore: SelectedGroupDataSource,
                                                      private val homeRoomListStore: HomeRoomListDataSource,
                                                      private val stringProvider: StringProvider)
    : VectorViewModel<HomeDetailViewState, HomeDetailAction, HomeDetailViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: HomeDetailViewState): HomeDetailViewModel
    }

    companion object : MvRxViewModelFactory<HomeDetailViewModel, HomeDetailViewState> {

        @JvmStatic
        override fun initialState(viewModelContext: ViewModelContext): HomeDetailViewState? {
            val uiStateRepository = (viewModelContext.activity as HomeActivity).injector().uiStateRepository()
            return HomeDetailViewState(displayMode = RoomListDisplayMode.values().getOrNull(uiStateRepository.getDisplayMode())
                    ?: RoomListDisplayMode.HOME)
        }

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: HomeDetailViewState): HomeDetailViewModel? {
            val fragment: HomeDetailFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.homeDetailViewModelFactory.create(state)
        }
    }

    init {
        selectedGroupStore.observe()
                .subscribe { group ->
                    val groupMatrixItem = group.orElse(null)?.toMatrixItem()
                    setState {
                        copy(groupMatrixItem = groupMatrixItem,
                                title = groupMatrixItem?.getBestName() ?: stringProvider.getString(R.string.home_all_communities))
                    }
                }
                .disposeOnClear()
        homeRoomListStore.observe()
                .subscribe { rooms -> setState { countNotifications(rooms) } }
                .disposeOnClear()
        session.getSyncStateLive().asObservable()
                .subscribe { syncState -> setState { copy(syncState = syncState) } }
                .disposeOnClear()
    }

    override fun handle(action: HomeDetailAction) {
        when (action) {
            is HomeDetailAction.SwitchDisplayMode -> {
                uiStateRepository.storeDisplayMode(action.displayMode.ordinal)
                setState { copy(displayMode = action.displayMode) }
            }
        }
    }

    private fun HomeDetailViewState.countNotifications(rooms: List<RoomSummary>): HomeDetailViewState {
        val (peopleRooms, otherRooms) = rooms.partition { it.isDirect }
        return copy(
                notificationCountCatchup = rooms.sumOf { it.notificationCount },
                notificationHighlightCatchup = rooms.any { it.highlightCount > 0 },
                notificationCountPeople = peopleRooms.sumOf { it.notificationCount } + peopleRooms.count { it.membership == Membership.INVITE },
                notificationHighlightPeople = peopleRooms.any { it.highlightCount > 0 || it.membership == Membership.INVITE },
                notificationCountRooms = otherRooms.sumOf { it.notificationCount } + otherRooms.count { it.membership == Membership.INVITE },
                notificationHighlightRooms = otherRooms.any { it.highlightCount > 0 || it.membership == Membership.INVITE }
        )
    }
}
