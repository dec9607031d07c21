/*
 * Turns the share screen's state into the list. It shows a loading row until the room list has
 * loaded, a no-result row when the list is empty, and otherwise one row per room built by the room
 * list's item factory. Room taps go through roomListener to callback, which the fragment sets
 * while its view exists.
 */
package im.vector.riotx.features.share

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.room.list.RoomCategory
import im.vector.riotx.features.home.room.list.RoomSummaryController
import im.vector.riotx.features.home.room.list.RoomSummaryItemFactory
import javax.inject.Inject

/**
 * The rooms that the share may go to, as the room list shows them.
 */
class IncomingShareController @Inject constructor(private val roomSummaryItemFactory: RoomSummaryItemFactory,
                                                  private val stringProvider: StringProvider
) : TypedEpoxyController<IncomingShareViewState>() {

    /**
     * Null between views, and a tap then goes nowhere.
     */
    var callback: Callback? = null

    override fun buildModels(viewState: IncomingShareViewState) {
        val roomSummaries = viewState.roomSummaries
        // Any state other than Success, Uninitialized and Fail included, shows the loading row.
        if (roomSummaries !is Success) {
            LoadingItem_().id("loading").addTo(this)
            return
        }
        if (roomSummaries().isEmpty()) {
            NoResultItem_()
                    .id("noResult")
                    .text(stringProvider.getString(R.string.share_no_room))
                    .addTo(this)
            return
        }
        roomSummaries().forEach { roomSummary ->
            roomSummaryItemFactory
                    .create(roomSummary, emptySet(), emptySet(), emptySet(), emptySet(), roomListener)
                    .addTo(this)
        }
    }

    /**
     * Only taps matter here. Category toggles and invitation actions do nothing, and a long tap
     * returns false.
     */
    private val roomListener = object : RoomSummaryController.Listener {
        override fun onToggleRoomCategory(roomCategory: RoomCategory) = Unit
        override fun onRoomClicked(room: RoomSummary) {
            callback?.onRoomClicked(room)
        }

        override fun onRoomLongClicked(room: RoomSummary) = false
        override fun onRejectRoomInvitation(room: RoomSummary) = Unit
        override fun onAcceptRoomInvitation(room: RoomSummary) = Unit
    }

    interface Callback {
        fun onRoomClicked(roomSummary: RoomSummary)
    }
}
