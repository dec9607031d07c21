/*
 * Holds the last state given to update and asks Epoxy to rebuild from it. buildModels reads only
 * that state, the name filter and the two listeners. Nothing is built before the first update, or
 * while the filtered rooms have no value. Header and room clicks go back through listener, and the
 * search footer's actions go through footerListener.
 */
package im.vector.riotx.features.home.room.list

import com.airbnb.epoxy.EpoxyController
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.resources.UserPreferencesProvider
import im.vector.riotx.features.home.room.filtered.FilteredRoomFooterItemListener
import im.vector.riotx.features.home.room.filtered.FilteredRoomFooterItem_
import javax.inject.Inject

/**
 * The items of a room list: by category (header, then its rooms while it is expanded) in the home, people and
 * rooms modes, one flat list when sharing or searching (then with a footer to create or find a room); only the
 * rooms whose name passes the name filter.
 */
class RoomSummaryController @Inject constructor(private val stringProvider: StringProvider,
                                                private val roomSummaryItemFactory: RoomSummaryItemFactory,
                                                private val roomListNameFilter: RoomListNameFilter,
                                                private val userPreferencesProvider: UserPreferencesProvider
) : EpoxyController() {

    /**
     * Header clicks read this field when they happen. Room items get the value it had when they
     * were built.
     */
    var listener: Listener? = null
    var footerListener: FilteredRoomFooterItemListener? = null

    private var viewState: RoomListViewState? = null

    /**
     * Only requests a build. Epoxy runs buildModels later, not inside this call.
     */
    fun update(viewState: RoomListViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    override fun buildModels() {
        val nonNullViewState = viewState ?: return
        // The filter is set before the rooms are read, so it holds this state's text even when no
        // rooms are ready yet.
        roomListNameFilter.filter = nonNullViewState.roomFilter
        // Calling the Async gives null until it holds a value, and then no item is built.
        val roomSummaries = nonNullViewState.asyncFilteredRooms() ?: return
        when (nonNullViewState.displayMode) {
            RoomListDisplayMode.SHARE,
            RoomListDisplayMode.FILTERED -> {
                // Categories are merged in their map order and kept only if their name passes the
                // filter. For example, invites [A] and groups [B, C], where only B passes, give
                // the flat list [B].
                val rooms = roomSummaries.values.flatten().filter { roomListNameFilter.test(it) }
                buildRoomModels(rooms, nonNullViewState)
                // Only search gets the footer; sharing shows the rooms alone.
                if (nonNullViewState.displayMode == RoomListDisplayMode.FILTERED) {
                    FilteredRoomFooterItem_()
                            .id("filter_footer")
                            .listener(footerListener)
                            .currentFilter(nonNullViewState.roomFilter)
                            .addTo(this)
                }
            }
            else                         -> {
                roomSummaries.forEach { (category, summaries) ->
                    val rooms = summaries.filter { roomListNameFilter.test(it) }
                    // A category with no passing room shows no header at all.
                    if (rooms.isNotEmpty()) {
                        val isExpanded = nonNullViewState.isCategoryExpanded(category)
                        buildRoomCategory(category, rooms, isExpanded)
                        // A collapsed category still shows its header and its totals, but none of
                        // its rooms.
                        if (isExpanded) {
                            buildRoomModels(rooms, nonNullViewState)
                        }
                    }
                }
            }
        }
    }

    private fun buildRoomCategory(category: RoomCategory, summaries: List<RoomSummary>, isExpanded: Boolean) {
        // The header's id is the category name, so each category keeps one header across builds.
        // Its count sums only the passing rooms' notification counts (2 + 0 + 3 gives 5). It is
        // highlighted if any of those rooms has a highlight.
        RoomCategoryItem_()
                .id(category.name)
                .title(stringProvider.getString(category.titleRes))
                .expanded(isExpanded)
                .unreadNotificationCount(summaries.sumOf { it.notificationCount })
                .showHighlighted(summaries.any { it.highlightCount > 0 })
                .listener { listener?.onToggleRoomCategory(category) }
                .addTo(this)
    }

    private fun buildRoomModels(summaries: List<RoomSummary>, viewState: RoomListViewState) {
        // The factory picks each room's item, invitation or plain room, by membership. The four id
        // sets mark the joins and rejections that are pending or that failed.
        summaries.forEach { roomSummary ->
            roomSummaryItemFactory
                    .create(roomSummary,
                            viewState.joiningRoomsIds,
                            viewState.joiningErrorRoomsIds,
                            viewState.rejectingRoomsIds,
                            viewState.rejectingErrorRoomsIds,
                            listener)
                    .addTo(this)
        }
    }

    /**
     * Callbacks for the list's owner. onRoomLongClicked returns whether the long click was
     * consumed.
     */
    interface Listener {
        fun onToggleRoomCategory(roomCategory: RoomCategory)
        fun onRoomClicked(room: RoomSummary)
        fun onRoomLongClicked(room: RoomSummary): Boolean
        fun onRejectRoomInvitation(room: RoomSummary)
        fun onAcceptRoomInvitation(room: RoomSummary)
    }
}
